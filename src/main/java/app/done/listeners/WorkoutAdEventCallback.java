/*
 * Resumes the workout player when its interstitial is dismissed, by reaching the WorkoutActivity
 * through the load listener that created this callback.
 */
package app.done.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

/**
 * Full-screen callback of the workout player's interstitial (AdEventCallback's kind 4): once the
 * ad is dismissed, the player goes on with what the ad interrupted.
 */
public final class WorkoutAdEventCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public WorkoutAdEventCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The casts require target to be a WorkoutAdLoadListener whose host is a WorkoutActivity,
     * which holds when WorkoutAdLoadListener.onAdLoaded creates this callback with itself as
     * target.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
                ((WorkoutActivity) ((WorkoutAdLoadListener) this.target).getHost()).continueAfterAd();
    }
}
