/*
 * Room data access for HistoryItem rows on the given database, which must be a
 * HistoryDatabase_Impl because every method casts it. Each write runs in its own transaction and
 * must not run on the main thread. The day query returns LiveData that Room refreshes when the
 * table changes.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.talnotec.karate.workout.model.HistoryItem
import com.talnotec.karate.workout.model.ProgramJsonUtils
import com.talnotec.karate.workout.utils.HistoryDatabase_Impl

/**
 * The history DAO of [database]: inserts HistoryItem rows, reads them back by day and deletes them all.
 */
class DatabaseRef(@JvmField val database: RoomDatabase) {
    // An id of 0 is bound as null, so the table assigns the next id; a row with an existing id
    // replaces the stored one.
    @JvmField
    val insertAdapter: EntityInsertionAdapter<HistoryItem> = object : EntityInsertionAdapter<HistoryItem>(database) {
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`,`exercise_count`,`program`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Bind indexes 1 to 13 follow the column list in createQuery; moving a column in one must
        // move it in the other.
        override fun bind(statement: SupportSQLiteStatement, entity: HistoryItem) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.startTime)
            statement.bindLong(3, entity.endTime)
            if (entity.name == null) statement.bindNull(4) else statement.bindString(4, entity.name)
            statement.bindLong(5, entity.calories.toLong())
            statement.bindLong(6, entity.duration.toLong())
            statement.bindLong(7, entity.date)
            if (entity.start == null) statement.bindNull(8) else statement.bindString(8, entity.start)
            // isPassed is stored as 1 or 0, since SQLite has no boolean type.
            statement.bindLong(9, if (entity.isPassed) 1L else 0L)
            statement.bindLong(10, entity.programId.toLong())
            statement.bindLong(11, entity.dayIndex.toLong())
            statement.bindLong(12, entity.exerciseCount.toLong())
            // The program object is stored as JSON text in the program column, or as NULL when
            // toJson gives null.
            val program: String? = ProgramJsonUtils.toJson(entity.programObject)
            if (program == null) statement.bindNull(13) else statement.bindString(13, program)
        }
    }

    @JvmField
    val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM HistoryItem"
    }

    fun deleteAll() {
        val db = database as HistoryDatabase_Impl
        // assertNotMainThread throws when called on the main thread unless the database allows
        // main-thread queries.
        db.assertNotMainThread()
        // The shared statement is acquired before the transaction and always released in finally,
        // so it can be reused even after a failure.
        val statement = deleteAllStatement.acquire()
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            // Marking success before endTransaction commits the delete; an exception skips this
            // line and the transaction rolls back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteAllStatement.release(statement)
        }
    }

    fun insert(item: HistoryItem) {
        val db = database as HistoryDatabase_Impl
        db.assertNotMainThread()
        db.beginTransaction()
        try {
            // The insert adapter binds the item through bind above and runs its INSERT OR REPLACE
            // inside this transaction.
            insertAdapter.insert(item)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * BETWEEN includes both bounds, so items at exactly oneDayAgo or nowMillis are returned.
     */
    fun queryHistoryBetween(oneDayAgo: Long, nowMillis: Long): LiveData<Any> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId BETWEEN ? AND ?", 2)
        query.bindLong(1, oneDayAgo)
        query.bindLong(2, nowMillis)
        val database: RoomDatabase = this.database as HistoryDatabase_Impl
        // Only HistoryItem is watched, so changes to other tables do not rerun this query.
        val tables = arrayOf("HistoryItem")
        val callable = HistoryQueryCallable(this, query, 1)
        // The returned LiveData runs the query again when the HistoryItem table changes.
        return database.invalidationTracker.createLiveData(tables, false, callable)
    }
}
