// Stand-in for the Health Connect client (androidx.health.connect:connect-client, not served here):
// only the permission controller the app asks for its granted permissions.
package androidx.health.connect.client

interface HealthConnectClient {
    val permissionController: PermissionController
}
