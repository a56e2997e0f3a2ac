/*
 * Runs a submitted Runnable from the next draw of the activity's decor view rather than right
 * away. execute keeps only the latest Runnable, and onDraw runs it and then clears it. Once the c
 * flag of the activity's z_3 value reads true, or nothing is pending after the deadline, the
 * executor posts itself so that run removes the listener added by listenForDraw.
 */
package activity.compat

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import callbacks.IndexedRunnable
import activity.compat.k_2
import activity.compat.m_2
import java.util.concurrent.Executor

class DrawDeferredExecutor(@JvmField val activity: k_2) :
    ViewTreeObserver.OnDrawListener, Runnable, Executor {
    @JvmField
    var pendingAction: Runnable? = null
    @JvmField
    var drawPending = false
    /**
     * Fixed at construction. If built at uptime 5000 ms, the deadline is 15000, so a draw at 15001
     * ms with nothing pending ends listening.
     */
    @JvmField
    val deadlineMillis = SystemClock.uptimeMillis() + 10000

    fun listenForDraw(view: View) {
        if (!drawPending) {
            drawPending = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(runnable: Runnable) {
        pendingAction = runnable
        val queueDraw = activity.window.decorView
        if (drawPending) {
            // invalidate may only be called on the UI thread, so other threads use postInvalidate.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                queueDraw.invalidate()
            } else {
                queueDraw.postInvalidate()
            }
        } else {
            queueDraw.postOnAnimation(IndexedRunnable(this, 14))
        }
    }

    override fun onDraw() {
        val runnable = pendingAction
        if (runnable != null) {
            runnable.run()
            pendingAction = null
            val reporter = activity.z_3.value as m_2
            val reported = synchronized(reporter.b) {
                reporter.c
            }
            if (reported) {
                drawPending = false
                // Removal is posted rather than done here because ViewTreeObserver rejects
                // removing a draw listener while onDraw is being dispatched.
                activity.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            drawPending = false
            activity.window.decorView.post(this)
        }
    }

    override fun run() {
        activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
    }
}
