/*
 * Logs a write success message under the tag HAHA for kinds 0, 1 and 2, returning Unit; kind 3
 * returns whatever ResultHolder.supplier produces, and any other kind returns whether result is
 * null.
 */
package app.fit

import activityresult.ResultHolder
import android.util.Log

/**
 * Logs write successes, forwards to [ResultHolder] or checks the result for null, selected by [kind].
 */
class EventLogger(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast to Void? succeeds only for null, since Void has no instances; any other
                // value throws ClassCastException.
                val p1 = result as Void?
                Log.d("HAHA", "write progress success!")
                return Unit
            }
            1 -> {
                val p1 = result as Void?
                Log.d("HAHA", "write diet progress success!")
                return Unit
            }
            2 -> {
                val p1 = result as Void?
                Log.d("HAHA", "write history success!")
                return Unit
            }
            3 -> {
                return ResultHolder.supplier.invoke()
            }
            else -> {
                return result == null
            }
        }
    }
}
