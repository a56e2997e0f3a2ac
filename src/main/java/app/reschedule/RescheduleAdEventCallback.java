/*
 * Runs when the rescheduling interstitial closes. target must be a RescheduleAdLoadListener whose
 * host is a ReschedulingActivity, and the activity's ad is cleared before it navigates.
 */
package app.reschedule;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.reschedule.ReschedulingActivity;

/**
 * Full-screen callback of the rescheduling interstitial (AdEventCallback's kind 2): once the ad is
 * dismissed it is dropped, and the step reached opens the done or the error screen.
 */
public final class RescheduleAdEventCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    public RescheduleAdEventCallback(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
                // The ad is cleared from the activity first, so the activity no longer holds the
                // closed ad.
                RescheduleAdLoadListener holder = (RescheduleAdLoadListener) this.target;
                ((ReschedulingActivity) holder.getHost()).interstitialAd = null;
                // The step is unboxed from secondsLeft, so a null value throws. A step of 1 opens
                // the done screen, and 0, 2 or any other value opens the error screen.
                int step = ((Integer) ((ReschedulingActivity) holder.getHost()).viewModel.secondsLeft.getValue()).intValue();
                ReschedulingActivity reschedulingActivity = (ReschedulingActivity) holder.getHost();
                // The rescheduling step decides which destination opens after the ad closes.
                if (step == 1) {
                    reschedulingActivity.navController.navigate(R.id.action_reschedule_done, null);
                    return;
                } else {
                    reschedulingActivity.navController.navigate(R.id.action_reschedule_error, null);
                    return;
                }
    }
}
