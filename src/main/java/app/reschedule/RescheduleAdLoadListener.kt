/*
 * Receives the result of an interstitial ad load and stores it on the ReschedulingActivity host. A
 * failure stores null and a success stores the loaded ad. On success it also attaches a
 * RescheduleAdEventCallback made from this listener, so that ad's full-screen events reach it.
 */
package app.reschedule

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnotec.karate.workout.activity.ui.reschedule.ReschedulingActivity

/**
 * Interstitial load for the rescheduling screen (AdLoadListener's kind 2): a loaded ad is kept on
 * the activity, which shows it before the done or error step; a failed load (no fill) clears it,
 * so the activity navigates on directly.
 */
class RescheduleAdLoadListener(val host: ReschedulingActivity, val kind: Int) : InterstitialAdLoadCallback() {
    /**
     * A failed load replaces any earlier ad on the host with null.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        (host as ReschedulingActivity).interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        val ad = interstitialAd
        (host as ReschedulingActivity).interstitialAd = ad
        // The callback is set on the ad as soon as it arrives, before the host can show it.
        ad.setFullScreenContentCallback(RescheduleAdEventCallback(this, 2))
    }
}
