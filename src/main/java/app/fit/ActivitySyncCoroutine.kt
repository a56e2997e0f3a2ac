package app.fit

import com.talnotec.karate.workout.activity.ui.main.FitnessActivity
import s0.DataStore

/**
 * Coroutine body: runs the activity's sync against [dataStore].
 */
class ActivitySyncCoroutine(
    private val activity: FitnessActivity,
    private val dataStore: DataStore
) {
    suspend fun run() {
        // All sync work is delegated to the activity, so it must stay alive while this coroutine
        // runs.
        activity.performSync(dataStore)
    }
}
