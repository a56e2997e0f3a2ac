package callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.DialogFragment;

import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * Back from the premium screen: once the user is premium the unlock dialog closes and the day is
 * loaded again when the preview resumes.
 */
public final class PremiumResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PreviewActivity activity;

    public PremiumResultCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (activity.userState.isPremium()) {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            if (dialog != null) {
                dialog.dismiss();
            }
            activity.needsReload = true;
        }
    }
}
