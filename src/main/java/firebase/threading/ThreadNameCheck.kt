/*
 * Answers, by thread name or main looper, whether the current thread is a Firebase background
 * thread, a Firebase blocking thread or off the main thread. Other kinds refresh a dispatcher
 * instead.
 */
package firebase.threading

import activity.Dispatcher
import android.os.Looper

class ThreadNameCheck(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.h_2(arity, boundReceiver, owner, name, signature, flags), () -> Any {

    override fun invoke(): Any {
        // Kinds 0 to 2 return a Boolean. Every other kind returns Unit.
        return when (kind) {
            0 -> {
                receiver as ThreadRegistry
                Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }
            1 -> {
                receiver as ThreadRegistry
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            2 -> {
                (receiver as ThreadRegistry)
                // This is true on any thread other than the main one.
                !Looper.getMainLooper().isCurrentThread()
            }
            3 -> {
                (receiver as Dispatcher).refresh()
                Unit
            }
            else -> {
                (receiver as Dispatcher).refresh()
                Unit
            }
        }
    }
}
