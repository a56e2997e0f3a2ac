/*
 * Passes each native ad the loader delivers to the AdCallback's setListener, which does nothing
 * unless a subclass overrides it.
 */
package ads

import app.ads.AdCallback
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Hands a loaded native ad to the app's callback.
 */
class AdLoaderListener(private val callback: AdCallback) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        callback.setListener(nativeAd)
    }
}
