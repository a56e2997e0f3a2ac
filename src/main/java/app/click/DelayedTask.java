/*
 * Runs one deferred splash screen step chosen by kind. Kinds 0, 1 and 2 call prepareAdShow and
 * then show the high, medium or default splash interstitial. Kind 3 and every other value open the
 * next screen.
 */
package app.click;

import com.talnotec.karate.workout.activity.SplashActivity;

public final class DelayedTask implements Runnable {
    // Selects which splash step this task runs.
    public final int kind;
    public final SplashActivity activity;

    public DelayedTask(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                splashActivity.prepareAdShow();
                // This relies on interSplashHigh already holding an ad that
                // InterstitialLoadCallback stored when the high ad loaded; cases 1 and 2 rely on
                // the same for their own fields.
                splashActivity.interSplashHigh.show(splashActivity);
                return;
            case 1:
                splashActivity.prepareAdShow();
                splashActivity.interSplashMedium.show(splashActivity);
                return;
            case 2:
                splashActivity.prepareAdShow();
                splashActivity.interSplash.show(splashActivity);
                return;
            case 3:
                splashActivity.openNextScreen();
                return;
            default:
                splashActivity.openNextScreen();
                return;
        }
    }
}
