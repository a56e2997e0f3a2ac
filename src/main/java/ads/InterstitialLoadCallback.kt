/*
 * Stores a freshly loaded interstitial on FitnessActivity and attaches the full-screen callback
 * that later clears it.
 */
package ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity

/**
 * Interstitial load for the main screen (kind 1): a loaded ad is kept on the activity, which shows
 * it before opening a program. A failed load leaves the activity unchanged.
 */
class InterstitialLoadCallback(val host: FitnessActivity, val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val ad = interstitialAd
        val activity = host
        // The ad is stored and its callback attached in the same load event, so a stored ad always
        // carries an AdEventCallback.
        activity.interstitialAd = ad
        // The activity is handed to AdEventCallback, which clears the ad and continues once it
        // is dismissed.
        ad.setFullScreenContentCallback(AdEventCallback(activity, 1))
    }
}
