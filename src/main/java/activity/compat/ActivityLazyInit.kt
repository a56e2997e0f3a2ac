/*
 * A zero-argument function whose kind code selects what invoke() produces for one activity. Kind 1
 * calls reportFullyDrawn and returns Unit. Kind 2 does not make that call itself: it passes a new
 * kind-1 instance to m_2, together with the activity's DrawDeferredExecutor.
 */
package activity.compat

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.W_2
import app.work.DispatchRunnable
import activity.compat.k_2
import activity.compat.m_2
import activity.compat.y_2
import observers.LifecycleCallback

class ActivityLazyInit(@JvmField val activity: k_2, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> W_2(activity.application, activity, activity.intent?.extras)
            1 -> activity.reportFullyDrawn()
            2 -> {
                val reportFullyDrawn = ActivityLazyInit(activity, 1)
                val executor: DrawDeferredExecutor = activity.f
                m_2(executor, reportFullyDrawn)
            }

            else -> {
                val hostRunnable = HostRunnable(activity, 1)
                val dispatcher = y_2(hostRunnable)
                // The y_2 is returned on every API level. Only on 33 and above is a
                // LifecycleCallback built around it. Off the main thread, a DispatchRunnable
                // holding the dispatcher is posted to the main looper instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(
                            Looper.getMainLooper()
                        ).post(DispatchRunnable(19, activity, dispatcher))
                    } else {
                        val observer = LifecycleCallback(1, dispatcher, activity)
                        activity.a_3.a(observer)
                    }
                }
                dispatcher
            }
        }
    }
}
