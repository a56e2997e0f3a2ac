package app.fit

import O1.UserRepository
import U3.NativeAd
import V7.NativeAdHelper
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity
import com.talnotec.karate.workout.model.HistoryItem
import f6.DocumentRef
import m8.Event
import q8.Listener
import q8.Subscriber

/**
 * Handles a result for [target], selected by [kind]: stores history items, shows a native ad,
 * formats a collection element or registers a listener.
 */
class ResultDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            2 -> {
                /**
                 * (NativeAd) -> inflate and display native ad in Done screen.
                 * When ad is non-null: inflate UI, populate view, show adContainer.
                 * When ad is null: hide adContainer.
                 */
                val nativeAd = result as NativeAd?
                DoneActivity.requestCode
                val activity = target as DoneActivity
                // A null ad hides the container, so no stale ad view stays visible.
                if (nativeAd != null) {
                    val adView = activity.layoutInflater.inflate(R.layout.me_view_native_ad, null) as NativeAdView
                    NativeAdHelper.instance()
                    NativeAdHelper.populate(nativeAd, adView)
                    val binding = activity.binding
                    val adContainer = binding.adContainer as FrameLayout
                    // Old children are removed before adding, so the container holds at most one
                    // ad view.
                    adContainer.visibility = View.VISIBLE
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                } else {
                    val binding = activity.binding
                    val adContainer = binding.adContainer as FrameLayout
                    adContainer.visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                // Formats a collection element, naming the collection itself
                return if (result === target) "(this Collection)" else result.toString()
            }
            else -> {
                val event = result as Event
                val lockSubscriber = event as Subscriber
                val listener = target as Listener
                // Listener registration holds the subscriber's lock so that concurrent additions
                // do not corrupt the list.
                synchronized(lockSubscriber.lock) {
                    lockSubscriber.listeners.add(listener)
                }
                return Unit
            }
        }
    }
}
