package app.click;

import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * The app's callback of the start interstitial that a preview shows before the workout (created
 * by SwitchClickListener's Go cases): once the ad flow is over (release), kind 5 starts the day
 * preview's workout.
 */
public final class AdCallback extends app.ads.AdCallback {
    public final Object target;

    public AdCallback(Object target, int kind) {
        super(kind);
        this.target = target;
    }

    @Override
    public void release() {
        switch (kind) {
            case 5:
                ((PreviewActivity) target).startWorkout();
                break;
        }
    }
}
