/*
 * Keeps one shared manager that holds up to three interstitials and an allow flag that blocks
 * showing them. showInterstitial picks the first filled slot and attaches an AdListenerImpl, which
 * clears that slot and releases the caller's AdCallback once the ad ends. When nothing can be
 * shown, the callback is released at once. The static helpers build an AdLoader per native
 * request, chaining ad unit ids through AdLoaderFailed, and inflate a NativeAdView into a
 * container for a loaded ad.
 */
package ads

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import app.ads.AdCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads the app's native ads and shows a loaded one in a screen's ad container; shows an
 * interstitial kept in one of its three slots before a screen goes on.
 */
class AdManager2 {
    /**
     * The three slots are typed Any but cast to InterstitialAd on every read, so any value other
     * than an InterstitialAd or null fails the cast.
     */
    @JvmField
    var mInterstitialAdEntry3: Any? = null

    @JvmField
    var mInterstitialAdEntry: Any? = null

    /**
     * While this is true, isReady reports false and showInterstitial releases its callback without
     * showing anything.
     */
    @JvmField
    var allow: Boolean = false

    @JvmField
    var mInterstitialAdEntry2: Any? = null

    fun isReady(): Boolean {
        // Returns false while allow is set, whatever the slots hold.
        if (allow) {
            return false
        }
        return mInterstitialAdEntry as InterstitialAd? != null ||
            mInterstitialAdEntry2 as InterstitialAd? != null ||
            mInterstitialAdEntry3 as InterstitialAd? != null
    }

    fun showInterstitial(activity: Activity?, d: AdCallback) {
        // A null activity completes d at once.
        if (activity == null) {
            Log.d("HazardAd", "ignore current activity!")
            d.release()
            return
        }
        if (isReady()) {
            val listener = AdListenerImpl(this, d)
            // Slots are tried in order, first, second, third, and only the first non-null ad is
            // shown.
            val first = mInterstitialAdEntry as InterstitialAd?
            if (first != null) {
                // The callback is attached before show, so the slot is cleared and d released when
                // this ad ends.
                first.setFullScreenContentCallback(listener)
                (mInterstitialAdEntry as InterstitialAd).show(activity)
            } else {
                val second = mInterstitialAdEntry2 as InterstitialAd?
                if (second != null) {
                    second.setFullScreenContentCallback(listener)
                    (mInterstitialAdEntry2 as InterstitialAd).show(activity)
                } else {
                    val third = mInterstitialAdEntry3 as InterstitialAd?
                    if (third != null) {
                        third.setFullScreenContentCallback(listener)
                        (mInterstitialAdEntry3 as InterstitialAd).show(activity)
                    }
                }
            }
        } else {
            // d is completed right away when no ad is ready.
            d.release()
        }
    }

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
                // A new manager starts with allow false, so ads can show as soon as a slot is
                // filled.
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

            // A loaded ad goes to disp.setListener; a failure goes to AdLoaderFailed, which tries
            // mId2 and then adId before calling disp.reset.
            builder.forNativeAd(AdLoaderListener(disp))
            builder.withAdListener(AdLoaderFailed(mContext, mId2, disp, adId))

            builder.withNativeAdOptions(NativeAdOptions.Builder().build())

            val maxRetries = builder.build()
            val adRequest = AdRequest.Builder().build()
            // loadAd returns at once; the result arrives later through the listeners set above.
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
