/*
 * Finds Throwable's public addSuppressed method once, when the object is first accessed, so
 * callers can invoke it by reflection; it stays null if none matches.
 */
package app.suppression

import java.lang.reflect.Method

/** Reflective handle to `Throwable.addSuppressed(Throwable)`, or null when it is not available. */
object ThrowableSuppression {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // singleOrNull needs exactly one parameter, so only the overload that takes one Throwable
        // matches.
        addSuppressedMethod =
            methods
                .firstOrNull { method ->
                    method.name == "addSuppressed" &&
                        method.parameterTypes.singleOrNull() == Throwable::class.java
                }

        methods.firstOrNull { method -> method.name == "getSuppressed" }
    }
}
