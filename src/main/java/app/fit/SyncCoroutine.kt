package app.fit

import s0.DataStore

/**
 * Coroutine body: opens a session from [dataStore] and syncs it.
 */
class SyncCoroutine(
    private val dataStore: DataStore
) {
    suspend fun run() {
        // The session opened here is used only for this one sync call.
        dataStore.openSession().sync()
    }
}
