/*
 * Runnable tied to one WorkoutTimer at construction; each run calls refreshViews on that timer's
 * owner, so whoever posts it decides when the refresh happens.
 */
package app.speech;

import app.exercise.video.WorkoutTimer;

/**
 * Posted by the get-ready countdown once its announcement is spoken: starts the exercise itself.
 */
public final class SpeechEngine implements Runnable {
    public final WorkoutTimer timer;
    public final int kind;

    public SpeechEngine(WorkoutTimer timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void run() {
        timer.owner.refreshViews();
    }
}
