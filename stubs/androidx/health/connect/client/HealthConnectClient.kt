// Stand-in for the Health Connect client (androidx.health.connect:connect-client, not served here):
// only the permission controller the app asks for its granted permissions. No Health Connect provider
// exists here, so getSdkStatus answers SDK_UNAVAILABLE and getOrCreate throws, as the real client does
// when the provider is missing.
package androidx.health.connect.client

import android.content.Context

interface HealthConnectClient {
    val permissionController: PermissionController

    companion object {
        const val SDK_UNAVAILABLE = 1
        const val SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED = 2
        const val SDK_AVAILABLE = 3

        @JvmStatic
        fun getSdkStatus(context: Context, providerPackageName: String): Int = SDK_UNAVAILABLE

        @JvmStatic
        fun getOrCreate(context: Context): HealthConnectClient =
            throw IllegalStateException("Service not available")
    }
}
