package permissions

import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.O_2
import androidx.health.platform.client.proto.t0_2
import kotlin.jvm.internal.Lambda

/** Converts permission strings to [Permission]s (kind 0) and [Permission]s back to their proto value (other kinds). */
class PermissionConverter(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    companion object {
        /**
         * Kind 0 takes a String and returns a Permission.
         */
        @JvmField
        val toProto = PermissionConverter(1, 0)

        /**
         * Kind 1 takes a Permission and returns its proto value.
         */
        @JvmField
        val fromString = PermissionConverter(1, 1)
    }

    override fun invoke(arg: Any?): Any? {
        // Every kind other than 0 takes the Permission branch.
        when (kind) {
            0 -> {
                // Throws if arg is null or not a String.
                val s = arg as String
                // Build the permission proto from the string and wrap it
                val builder: O_2 = t0_2.u()
                builder.d()
                t0_2.s(builder.b as t0_2, s)
                val proto = builder.a() as t0_2
                return Permission(proto)
            }
            else -> return (arg as Permission).b.t()
        }
    }
}
