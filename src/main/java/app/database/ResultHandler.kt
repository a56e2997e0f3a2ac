/*
 * Writes weight records through a Room insertion adapter and reads them back as an observable
 * list. The adapter compiles its INSERT OR REPLACE once and binds date, weight and height in
 * column order. getAll builds one query that its callable reuses on every re-run, and releases it
 * only when the callable is finalized.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.talnotec.karate.workout.model.UserObject
import java.util.concurrent.Callable

/**
 * The weight DAO of [database]: stores UserObject rows (one per day number, a later one replaces
 * the day's earlier one) and reads them all back by day.
 */
class ResultHandler(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter: EntityInsertionAdapter<UserObject> = object : EntityInsertionAdapter<UserObject>(database) {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)"
        }

        // Weight and height are widened from Float to Double because statements bind only doubles;
        // a weight of 72.5f binds as 72.5.
        override fun bind(statement: SupportSQLiteStatement, entity: UserObject) {
            statement.bindLong(1, entity.date)
            statement.bindDouble(2, entity.weight.toDouble())
            statement.bindDouble(3, entity.height.toDouble())
        }
    }

    /**
     * Every record, oldest day first; the LiveData runs the query again when the table changes.
     */
    fun getAll(): LiveData<List<UserObject>?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM UserObject ORDER BY date", 0)
        return database.invalidationTracker.createLiveData(arrayOf("UserObject"), false, object : Callable<List<UserObject>?> {
            override fun call(): List<UserObject>? {
                // Runs on the LiveData's background query executor; null means no cancellation
                // signal.
                val cursor = database.query(query, null)
                try {
                    val dateColumn = cursor.getColumnIndexOrThrow("date")
                    val weightColumn = cursor.getColumnIndexOrThrow("weight")
                    val heightColumn = cursor.getColumnIndexOrThrow("height")
                    // Presized to the row count. An empty table gives an empty list, not null, and
                    // a null weight or height reads as 0.
                    val users = ArrayList<UserObject>(cursor.count)
                    while (cursor.moveToNext()) {
                        users.add(UserObject(cursor.getLong(dateColumn), cursor.getFloat(weightColumn), cursor.getFloat(heightColumn)))
                    }
                    return users
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                query.release()
            }
        })
    }
}
