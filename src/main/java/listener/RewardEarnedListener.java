/*
 * Reacts to a completed rewarded video on the preview screen.
 */
package listener;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * A watched rewarded video unlocks the previewed day: the unlock dialog closes and the day's
 * totals and progress are shown.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final PreviewActivity activity;

    public RewardEarnedListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The dialog is found by its tag. If it is already gone the lookup returns null, and
        // dismissal is skipped.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        if (dialog != null) {
            dialog.dismiss();
        }
        // Progress is restored whether or not the dialog was found.
        activity.restoreSavedProgress();
    }
}
