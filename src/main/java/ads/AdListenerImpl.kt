/*
 * Ends an interstitial shown by AdManager2, on dismissal and on failure to show alike: it empties
 * the manager's first filled slot and releases the screen's AdCallback.
 */
package ads

import app.ads.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback of an interstitial that [AdManager2.showInterstitial] shows: once the ad is
 * closed, or could not be shown, the ad is spent (it was the first filled slot) and the screen's
 * callback goes on.
 */
class AdListenerImpl(private val manager: AdManager2, private val callback: AdCallback) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        done()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        done()
    }

    private fun done() {
        // Slots are checked in the same order showInterstitial uses, first, second, third, so the
        // slot cleared is the one whose ad was shown, as long as no slot changed in between.
        when {
            manager.mInterstitialAdEntry != null -> manager.mInterstitialAdEntry = null
            manager.mInterstitialAdEntry2 != null -> manager.mInterstitialAdEntry2 = null
            else -> manager.mInterstitialAdEntry3 = null
        }
        callback.release()
    }
}
