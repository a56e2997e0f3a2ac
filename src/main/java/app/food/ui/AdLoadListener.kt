/*
 * Receives the failure and success results of an ad load for host, and each callback branches on
 * kind.
 */
package app.food.ui

import app.click.AdEventCallback
import com.talnotec.karate.workout.activity.ui.food.LearnMoreActivity

class AdLoadListener(val host: i.j, val kind: Int) : Q3.b_2() {
    override fun onAdFailedToLoad(adError: D3.l_2) {
        when (kind) {
        }
    }

    override fun onAdLoaded(interstitialAd: Any) {
        when (kind) {
        }
    }
}
