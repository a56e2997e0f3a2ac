/*
 * Ends the main screen's interstitial by clearing the activity's interstitial field, so the spent
 * ad is not shown again, and then letting the activity continue.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity

/**
 * Full-screen callback of the main screen's interstitial (kind 1): once dismissed, the spent ad is
 * dropped and the activity goes on with what the ad interrupted.
 */
class AdEventCallback(val target: Any, val kind: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        val fitnessActivity = target as FitnessActivity
        fitnessActivity.interstitialAd = null
        fitnessActivity.continueAfterAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failed show takes the same path as a dismissal, so the screen never waits on an ad
        // that cannot appear.
        val fitnessActivity = target as FitnessActivity
        fitnessActivity.interstitialAd = null
        fitnessActivity.continueAfterAd()
    }
}
