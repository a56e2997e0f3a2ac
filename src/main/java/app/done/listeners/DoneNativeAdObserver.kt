/*
 * Observes the loaded native ad and mirrors it into the done screen. A non-null ad is inflated
 * into a fresh NativeAdView, filled by NativeAdBinder and placed as the container's only child. A
 * null ad hides the container.
 */
package app.done.listeners

import ads.NativeAdBinder
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity

/**
 * Shows the native ad that the workout player loaded (ResultDispatcher's kind 2) in the done
 * screen's ad container, which its ButterKnife binding holds as layoutAdNative.
 */
class DoneNativeAdObserver(private val target: Any) : Observer<NativeAd?> {
    /**
     * target must be a DoneActivity, because onChanged casts it. Every non-null emission inflates
     * a new ad view instead of reusing the last one.
     */
    override fun onChanged(result: NativeAd?) {
                /**
                 * (NativeAd) -> inflate and display native ad in Done screen.
                 * When ad is non-null: inflate UI, populate view, show adContainer.
                 * When ad is null: hide adContainer.
                 */
                val nativeAd = result as NativeAd?
                val activity = target as DoneActivity
                // A null ad hides the container, so no stale ad view stays visible.
                if (nativeAd != null) {
                    // Inflated with no parent; the cast requires the root of me_view_native_ad to
                    // be a NativeAdView.
                    val adView = activity.layoutInflater.inflate(R.layout.me_view_native_ad, null) as NativeAdView
                    NativeAdBinder.populate(nativeAd, adView)
                    val adContainer = activity.layoutAdNative
                    // Old children are removed before adding, so the container holds at most one
                    // ad view.
                    adContainer.visibility = View.VISIBLE
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                } else {
                    val adContainer = activity.layoutAdNative
                    // GONE also removes the container from layout, so it takes no space while no
                    // ad is shown.
                    adContainer.visibility = View.GONE
                }
    }
}
