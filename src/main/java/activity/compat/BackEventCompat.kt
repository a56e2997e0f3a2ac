/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent through ApiCompat
 * once, at construction. The fields then hold plain values that toString prints without querying
 * the event again.
 */
package activity.compat

import android.window.BackEvent
import app.compat.ApiCompat

class BackEventCompat(backEvent: BackEvent) {
    @JvmField
    val touchX: Float = ApiCompat.getTouchX(backEvent)
    @JvmField
    val touchY: Float = ApiCompat.getTouchY(backEvent)
    @JvmField
    val progress: Float = ApiCompat.getProgress(backEvent)
    @JvmField
    val swipeEdge: Int = ApiCompat.getSwipeEdge(backEvent)

    override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}"
    }
}
