/*
 * Adapts a lambda to an Observer; each value, null included, goes to action and its result is
 * dropped.
 */
package app.fit

import androidx.lifecycle.Observer

/**
 * Observer that hands every new value to [action].
 */
class HistoryCompleteListener(
    private val kind: Int,
    private val action: (Any?) -> Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
