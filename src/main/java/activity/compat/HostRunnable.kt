/*
 * Kind 0 invalidates the options menu. Any other kind calls k_2.n on the host and swallows only an
 * IllegalStateException or NullPointerException whose message equals the given text exactly,
 * rethrowing every other exception.
 */
package activity.compat

import activity.compat.k_2

class HostRunnable(@JvmField val host: k_2, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> host.invalidateOptionsMenu()
            else -> try {
                k_2.n(host)
            } catch (e: IllegalStateException) {
                if (e.message != "Can not perform this action after onSaveInstanceState") throw e
            } catch (e: NullPointerException) {
                if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                    throw e
                }
            }
        }
    }
}
