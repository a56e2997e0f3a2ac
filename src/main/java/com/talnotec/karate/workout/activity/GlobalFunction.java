package com.talnotec.karate.workout.activity;

/**
 * Shared calculations of the workout screens.
 */
public final class GlobalFunction {
    private GlobalFunction() {
    }

    /**
     * Energy for an exercise of the given seconds: 800 per hour at 65 kg, scaled by the weight over
     * 65, rounded; e.g. 65 kg and 1800 seconds give 400.
     */
    public static int calculatorKcal(int seconds, float weight) {
        return Math.round(weight / 65.0f * (seconds / 3600.0f * 800.0f));
    }
}
