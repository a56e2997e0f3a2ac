package app.fit

import android.os.Build
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord

/**
 * Kind 0 yields the health write permissions for [ExerciseSessionRecord] (empty below API 26).
 */
class HealthPermissionsProvider(
    private val kind: Int
) : () -> Set<String> {
    /**
     * Kind 0 returns a set of permission strings.
     */
    override fun invoke(): Set<String> {
        return when (kind) {
            0 -> {
                // Below API 26 no health permissions are requested, so an empty set is returned
                // instead of failing.
                if (Build.VERSION.SDK_INT < 26) {
                    emptySet<String>()
                } else {
                    val recordType = ExerciseSessionRecord::class
                    // Fails fast with IllegalArgumentException when the record type has no
                    // registered name, before any permission string is built.
                    setOf(HealthPermission.getWritePermission(recordType))
                }
            }
            else -> {
                emptySet<String>()
            }
        }
    }
}
