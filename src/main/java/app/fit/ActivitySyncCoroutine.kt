package app.fit

import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import androidx.health.connect.client.HealthConnectClient

/**
 * Coroutine body: runs the activity's sync against [dataStore].
 */
class ActivitySyncCoroutine(
    private val activity: FitnessActivity,
    private val dataStore: HealthConnectClient
) {
    suspend fun run() {
        // All sync work is delegated to the activity, so it must stay alive while this coroutine
        // runs.
        activity.checkHealthPermissions(dataStore)
    }
}
