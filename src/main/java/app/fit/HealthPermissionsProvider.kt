package app.fit

import B0.RecordType
import android.os.Build
import com.google.android.gms.internal.common.a_2
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import q8.SyncConstants
import y4.ToastHelper
import z0.HealthTypeRegistry

/**
 * Kind 0 yields the health write permissions for [RecordType] (empty below API 26); any other kind yields Unit.
 */
class HealthPermissionsProvider(
    private val kind: Int
) : () -> Any? {
    /**
     * Kind 0 returns a set of permission strings; every other kind returns Unit, so callers must
     * not rely on the result type without knowing the kind.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                FitnessActivity.debug
                // Below API 26 no health permissions are requested, so an empty set is returned
                // instead of failing.
                if (Build.VERSION.SDK_INT < 26) {
                    emptySet<String>()
                } else {
                    val recordType = RecordType::class
                    @Suppress("UNCHECKED_CAST")
                    val registry = HealthTypeRegistry.recordTypeNames as Map<Any?, Any?>
                    // Fails fast with IllegalArgumentException when the record type has no
                    // registered name, before any permission string is built.
                    require(registry.get(recordType) != null) { "Given recordType is not valid : $recordType.simpleName" }
                    // The permission name is formed by appending the registry's name for the
                    // record type to the WRITE_ prefix.
                    ToastHelper.permissionSet("android.permission.health.WRITE_${a_2.h(registry, recordType)}")
                }
            }
            else -> {
                SyncConstants.MAX_RETRY
                Unit
            }
        }
    }
}
