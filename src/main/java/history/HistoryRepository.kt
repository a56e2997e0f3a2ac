/*
 * Builds the Room database file history_database on first use and keeps it in
 * HistoryDatabase.instance, so every repository reads through the same DAO. Reads return LiveData
 * from the DAO. Writes go to HistoryDatabase.databaseWriteExecutor, so a caller on the main thread
 * does not block on them.
 */
package history

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.database.DatabaseRef
import com.talnotec.karate.workout.model.HistoryItem
import com.talnotec.karate.workout.utils.HistoryDatabase

/**
 * Reaches the history table through the one shared HistoryDatabase.
 */
class HistoryRepository {
    val dao: DatabaseRef

    /**
     * Uses one shared database instance; the second null check inside the lock stops two threads
     * from both building it.
     */
    constructor(application: Application) {
        if (HistoryDatabase.instance == null) {
            val databaseClass = HistoryDatabase::class.java
            synchronized(databaseClass) {
                if (HistoryDatabase.instance == null) {
                    val builder = Room.databaseBuilder(
                        application.applicationContext,
                        databaseClass,
                        "history_database"
                    )
                    HistoryDatabase.instance = builder.build() as HistoryDatabase
                }
            }
        }
        // The !! holds because the block above always leaves an instance set.
        dao = HistoryDatabase.instance!!.historyDao()
    }

    /**
     * Sessions whose day lies between start and end (days since the epoch, both included); the
     * LiveData is refreshed whenever the table changes.
     */
    fun getHistory(start: Long, end: Long): LiveData<Any> = dao.queryHistoryBetween(start, end)

    fun deleteAll() {
        // Like insert, the delete is queued and finishes later, so a query made right after it may
        // still see the old rows.
        HistoryDatabase.databaseWriteExecutor.execute { dao.deleteAll() }
    }

    // The insert runs on the database executor, never on the caller's thread.
    fun insert(item: HistoryItem) {
        HistoryDatabase.databaseWriteExecutor.execute { dao.insert(item) }
    }
}
