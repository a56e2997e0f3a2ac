// Stand-in for the Health Connect client (androidx.health.connect:connect-client, not served here). It plays an
// installed Health Connect provider: getSdkStatus answers SDK_AVAILABLE, unless a test's own setSdkStatus call
// gives the device another status; getOrCreate then throws, as the real client does when the provider is missing.
// The client of an app (one per app process) has a permission controller that keeps in memory what the user
// granted on Health Connect's permission screen and gives it all back on revokeAllPermissions. It holds no records.
package androidx.health.connect.client

import android.content.Context
import java.util.WeakHashMap

interface HealthConnectClient {
    val permissionController: PermissionController

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        // kept per app (its Application), as the device keeps them per process
        private val statuses = WeakHashMap<Context, Int>()
        private val clients = WeakHashMap<Context, ProviderClient>()

        /**
         * providerPackageName is ignored. The status is whatever setSdkStatus set for the app,
         * else SDK_AVAILABLE, whereas Health Connect looks at the installed provider.
         */
        @JvmStatic
        fun getSdkStatus(context: Context, providerPackageName: String): Int =
            statuses[context.applicationContext] ?: SDK_AVAILABLE

        /** The device's side, for a test: the provider missing (SDK_UNAVAILABLE) or too old. */
        @JvmStatic
        fun setSdkStatus(context: Context, status: Int) {
            statuses[context.applicationContext] = status
        }

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient {
            check(getSdkStatus(context, "com.google.android.apps.healthdata") == SDK_AVAILABLE) { "Service not available" }
            return clients.getOrPut(context.applicationContext) { ProviderClient() }
        }
    }
}

/** The provider's side for one app: the permissions the user granted it. */
internal class ProviderClient : HealthConnectClient, PermissionController {
    val granted = LinkedHashSet<String>()

    override val permissionController: PermissionController
        get() = this

    override suspend fun getGrantedPermissions(): Set<String> = granted.toSet()

    override suspend fun revokeAllPermissions() = granted.clear()
}
