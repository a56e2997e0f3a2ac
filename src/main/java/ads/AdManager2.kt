package ads

import android.app.Activity
import android.widget.FrameLayout
import app.ads.AdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads the app's native ads and shows a loaded one in a screen's ad container.
 */
class AdManager2 {
    @JvmField
    var allow: Boolean = false

    companion object {
        @Volatile
        @JvmField
        var instance: AdManager2? = null

        /**
         * Synchronized lazy creation, so concurrent callers share one instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AdManager2 {
            if (instance == null) {
                val manager = AdManager2()
                manager.allow = false
                instance = manager
            }
            return instance!!
        }

        @JvmStatic
        fun loadNativeAd(
            mContext: Activity, mId1: String, mId2: String?, adId: String?,
            disp: AdCallback
        ) {
            val builder = AdLoader.Builder(mContext, mId1)

            builder.forNativeAd(AdLoaderListener(disp))
            builder.withAdListener(AdLoaderFailed(mContext, mId2, disp, adId))

            builder.withNativeAdOptions(NativeAdOptions.Builder().build())

            val maxRetries = builder.build()
            val adRequest = AdRequest.Builder().build()
            maxRetries.loadAd(adRequest)
        }

        @JvmStatic
        fun showNativeAd(activity: Activity, nativeAds: NativeAd, layoutId: Int, container: FrameLayout) {
            // Old views are removed first so the container holds one ad view.
            container.removeAllViews()
            // With no parent passed, the root's XML layout params are not applied.
            val inflatedView = activity.layoutInflater.inflate(layoutId, null) as NativeAdView
            NativeAdBinder.populate(nativeAds, inflatedView)
            container.addView(inflatedView)
        }
    }
}
