/*
 * Receives the interstitial load result for the workout player. A loaded ad is handed a
 * WorkoutAdEventCallback that reaches back through this listener to the host activity when the ad
 * is dismissed.
 */
package app.done.listeners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity

/**
 * Interstitial load of the workout player (AdLoadListener's workout kind, 5): a loaded ad gets the
 * player's full-screen callback; a failed load (no fill) leaves the player as it is.
 */
class WorkoutAdLoadListener(val host: WorkoutActivity, val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            // Only kind 5 is matched, and that branch just casts host, so a failed load changes
            // nothing.
            5 -> host as WorkoutActivity
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad gets a callback but is not stored on the WorkoutActivity.
                val ad = interstitialAd as InterstitialAd
                host as WorkoutActivity
                // Passing this as target lets the callback find the WorkoutActivity through
                // getHost when the ad is dismissed.
                ad.setFullScreenContentCallback(WorkoutAdEventCallback(this, 4))
    }
}
