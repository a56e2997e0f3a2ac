package app.fit

import androidx.health.connect.client.HealthConnectClient

/**
 * Coroutine body: gives back every Health Connect permission the app holds in [dataStore].
 */
class SyncCoroutine(
    private val dataStore: HealthConnectClient
) {
    suspend fun run() {
        dataStore.permissionController.revokeAllPermissions()
    }
}
