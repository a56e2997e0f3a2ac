// Stand-in for Health Connect's permission controller (not served here). The request contract sends the
// permission request to the Health Connect app's permission screen, which the host answers as the user would,
// and reads back only what the user granted there; that is what the provider then holds for the app
// (HealthConnectClient's ProviderClient), until revokeAllPermissions gives it back.
package androidx.health.connect.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

interface PermissionController {
    suspend fun getGrantedPermissions(): Set<String>

    suspend fun revokeAllPermissions()

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = "androidx.health.ACTION_REQUEST_PERMISSIONS"
        const val EXTRA_PERMISSIONS = "requested_permissions_string"
        const val EXTRA_GRANTED_PERMISSIONS = "granted_permissions_string"

        @JvmStatic
        fun createRequestPermissionResultContract(
            providerPackageName: String
        ): ActivityResultContract<Set<String>, Set<String>> = RequestPermissionContract(providerPackageName)
    }

    private class RequestPermissionContract(val providerPackageName: String) :
        ActivityResultContract<Set<String>, Set<String>>() {
        private var app: Context? = null

        override fun createIntent(context: Context, input: Set<String>): Intent {
            app = context.applicationContext
            return Intent(ACTION_REQUEST_PERMISSIONS)
                .setPackage(providerPackageName)
                .putExtra(EXTRA_PERMISSIONS, input.toTypedArray())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Set<String> {
            val granted = intent?.getStringArrayExtra(EXTRA_GRANTED_PERMISSIONS)?.toSet() ?: emptySet()
            // Health Connect's contract only reads the result. This one also adds the grants to
            // the app's ProviderClient, and it throws through getOrCreate if another SDK status
            // was set.
            app?.let { (HealthConnectClient.getOrCreate(it) as ProviderClient).granted += granted }
            return granted
        }
    }
}
