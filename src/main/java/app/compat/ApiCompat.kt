/*
 * Static forwarding helpers with no state of their own. Each function or property calls one
 * framework member on the object it is given and returns that result unchanged, with no version
 * check or fallback. Because they are @JvmStatic on an object, Java callers can use them as plain
 * static methods.
 */
package app.compat

import android.graphics.Rect
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import android.window.BackEvent

/** Thin wrappers around newer framework APIs. */
@Suppress("TooManyFunctions")
object ApiCompat {
    /** AccessibilityAction.ACTION_SCROLL_IN_DIRECTION. */
    @JvmStatic
    val scrollInDirectionAction: AccessibilityNodeInfo.AccessibilityAction
        get() = AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION

    @JvmStatic
    fun getAxisVelocity(tracker: VelocityTracker, axis: Int): Float =
        tracker.getAxisVelocity(axis)

    /**
     * Returns nothing: the node's window-relative bounds are written into the caller's outBounds,
     * which is overwritten.
     */
    @JvmStatic
    fun getBoundsInWindow(info: AccessibilityNodeInfo, outBounds: Rect) {
        info.getBoundsInWindow(outBounds)
    }

    @JvmStatic
    fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? =
        info.containerTitle

    /**
     * The threshold depends on the input device id, motion axis and input source, so the same
     * config can give different limits per device.
     */
    @JvmStatic
    fun getScaledMaximumFlingVelocity(
        config: ViewConfiguration,
        inputDeviceId: Int,
        axis: Int,
        source: Int,
    ): Int =
        config.getScaledMaximumFlingVelocity(inputDeviceId, axis, source)

    @JvmStatic
    fun getScaledMinimumFlingVelocity(
        config: ViewConfiguration,
        inputDeviceId: Int,
        axis: Int,
        source: Int,
    ): Int =
        config.getScaledMinimumFlingVelocity(inputDeviceId, axis, source)

    @JvmStatic
    fun isAccessibilityDataSensitive(info: AccessibilityNodeInfo): Boolean =
        info.isAccessibilityDataSensitive

    @JvmStatic
    fun getProgress(backEvent: BackEvent): Float =
        backEvent.progress

    /**
     * The unit is a TypedValue complex unit, and it decides how lineHeight is scaled.
     */
    @JvmStatic
    fun setLineHeight(view: TextView, unit: Int, lineHeight: Float) {
        view.setLineHeight(unit, lineHeight)
    }

    /**
     * The result is the edge the back swipe started from, one of BackEvent's EDGE constants.
     */
    @JvmStatic
    fun getSwipeEdge(backEvent: BackEvent): Int =
        backEvent.swipeEdge

    @JvmStatic
    fun getTouchX(backEvent: BackEvent): Float =
        backEvent.touchX

    @JvmStatic
    fun getTouchY(backEvent: BackEvent): Float =
        backEvent.touchY
}
