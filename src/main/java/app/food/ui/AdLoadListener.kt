package app.food.ui

import app.click.AdEventCallback
import com.talnotec.karate.workout.activity.ui.food.LearnMoreActivity
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity

/**
 * kind selects the host: 0 LearnMoreActivity, 1 FitnessActivity, 2 ReschedulingActivity, 3
 * MyWorkoutActivity, 4 RestTimeActivity, any other value WorkoutActivity.
 */
class AdLoadListener(val host: i.j, val kind: Int) : Q3.b_2() {
    override fun onAdFailedToLoad(adError: D3.l_2) {
        // Only kinds 2 to 4 clear the stored ad on failure. All other kinds leave the host
        // unchanged.
        when (kind) {
            5 -> host as WorkoutActivity
        }
    }

    /**
     * Kinds 0 and 3 store the ad but attach no full-screen callback.
     */
    override fun onAdLoaded(interstitialAd: Any) {
        when (kind) {
            1 -> {
                val ad = interstitialAd as Q3.a_2
                val activity = host as FitnessActivity
                activity.interstitialAd = ad
                // Kind 1 hands the activity to AdEventCallback. Kinds 2, 4 and the else branch
                // hand over this listener, with callback kinds 2, 3 and 4.
                ad.setFullScreenContentCallback(AdEventCallback(activity, 1))
            }
            else -> {
                // The ad gets a callback but is not stored on the WorkoutActivity.
                val ad = interstitialAd as Q3.a_2
                host as WorkoutActivity
                ad.setFullScreenContentCallback(AdEventCallback(this, 4))
            }
        }
    }
}
