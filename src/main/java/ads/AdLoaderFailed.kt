/*
 * Chains native ad loads across up to three ad unit ids: each failure starts loadNativeAd on the
 * next id and moves the last id forward.
 */
package ads

import android.app.Activity
import app.ads.AdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * A failed native load moves on to the next ad unit; once no unit is left, the app's callback is
 * told of the failure.
 */
class AdLoaderFailed(
    private val activity: Activity,
    private val nextId: String?,
    private val callback: AdCallback,
    private val lastId: String?
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Example: ids A, B, C fail on A, so B loads with C next, then C loads with none next;
        // only a failure on C calls reset.
        if (nextId != null) {
            AdManager2.loadNativeAd(activity, nextId, lastId, null, callback)
        } else {
            callback.reset()
        }
    }
}
