package app.done.listeners

import com.talnotec.karate.workout.activity.ui.workout.DoneActivity
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the activity's suspending load. */
class DoneSuspendLambda(private val activity: DoneActivity) {
    /**
     * The scope parameter is unused; the load runs in whatever context the caller provides.
     */
    suspend fun invoke(scope: CoroutineScope) {
        activity.loadData()
    }
}
