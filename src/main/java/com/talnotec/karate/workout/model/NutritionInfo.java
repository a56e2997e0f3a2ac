/*
 * Carries one nutrient bar's values; the constructor fixes the scale from the upper limit, and
 * currentValue stays zero until the caller sets it.
 */
package com.talnotec.karate.workout.model;

/**
 * One nutrient bar: its colours, the scale (total), the recommended amount (firstValue), the upper
 * limit (secondValue) and the amount eaten (currentValue).
 */
public class NutritionInfo {
    public String firstColor = "#FF4CAF50";
    public String secondColor = "#FFFFC107";
    public String thirdColor = "#FF2196F3";
    public float total;
    public float firstValue;
    public float secondValue;
    public float currentValue;

    public NutritionInfo(float firstValue, float secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        // The scale is 20% above the limit: a secondValue of 2000 gives a total of 2400. Total is
        // not recomputed if secondValue changes later.
        this.total = secondValue * 1.2f;
    }
}
