package app.ads2;

import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

/**
 * Runnable that hands the activity to the holder while holding its dispatch lock.
 * Both modes do the same work.
 */
public final class ActivityRunnable implements Runnable {

    public final AdManagerHolder owner;
    // Activity passed to this runnable
    public final FitnessActivity activity;

    public final int mode;

    public ActivityRunnable(AdManagerHolder outer, FitnessActivity act, int mode) {
        this.mode       = mode;
        this.owner      = outer;
        this.activity   = act;
    }

    /**
     * Holding dispatchLock makes attach run one at a time with any other code that locks the same
     * object.
     */
    private void dispatch() {
        AdManagerHolder outer   = this.owner;
        FitnessActivity act     = this.activity;
        synchronized (outer.dispatchLock) {
            outer.attach(act);
        }
    }

    @Override
    public void run() {
        // Mode 0 and every other value do the same work, so any int passed as mode gives the same
        // result.
        switch (this.mode) {
            case 0:{
                dispatch();
                break;
            }
            default:{
                AdManagerHolder outer   = this.owner;
                FitnessActivity act     = this.activity;
                synchronized (outer.dispatchLock) {
                    outer.attach(act);
                }
                break;
            }
        }
    }
}
