/*
 * Binds a loaded native ad to its NativeAdView; AdManager2.showNativeAd calls it before the view
 * is added to the container.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Puts a native ad into the ad view inflated for it.
 */
object NativeAdBinder {
    @JvmStatic
    fun populate(nativeAd: NativeAd, adView: NativeAdView) {
        adView.setNativeAd(nativeAd)
    }
}
