/*
 * Subclass of the app's AdCallback that overrides only release, so it acts when the ad flow ends
 * and ignores native ad loads and failures.
 */
package app.click;

import android.content.Intent;

import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;

/**
 * The app's callback of the start interstitial that a preview shows before the workout (created
 * by SwitchClickListener's Go cases): once the ad flow is over (release), kind 4 starts the
 * trainer's workout, kind 5 the day preview's.
 */
public final class AdCallback extends app.ads.AdCallback {
    public final Object target;

    public AdCallback(Object target, int kind) {
        super(kind);
        this.target = target;
    }

    @Override
    public void release() {
        // Kinds other than 4 and 5 do nothing on release.
        switch (kind) {
            case 4:
                PreviewTrainingActivity training = (PreviewTrainingActivity) target;
                Intent intent = new Intent(training, WorkoutActivity.class);
                // Copies training.extras onto the intent, so whatever bundle the preview holds
                // reaches WorkoutActivity.
                intent.putExtras(training.extras);
                training.startActivity(intent);
                break;
            case 5:
                ((PreviewActivity) target).startWorkout();
                break;
        }
    }
}
