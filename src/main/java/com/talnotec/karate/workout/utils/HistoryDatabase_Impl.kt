/*
 * Builds the Room database behind HistoryDatabase, which tracks and clears the HistoryItem table.
 * createOpenHelper feeds RoomOpenHelper, with a DatabaseOpenDelegate, into the configured SQLite
 * helper factory. The open hooks forward to registered callbacks, and historyDao lazily creates
 * one DatabaseRef shared by all callers. No auto-migrations or migration specs are declared.
 */
package com.talnotec.karate.workout.utils

import app.work.DatabaseOpenDelegate
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.DatabaseRef
import java.util.Collections

class HistoryDatabase_Impl : HistoryDatabase() {
    @Volatile
    @JvmField
    var historyDao: DatabaseRef? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper takes the two strings as the schema identity hashes it compares with the
        // one stored in the database when opening it.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                DatabaseOpenDelegate(this), "14a059f84940842926311c0fa48d18a5", "d5394322ee56f1c2bec0f78a49a3aaa4"
            )
        // The two false flags leave the no-backup-directory and data-loss-on-recovery options off.
        val _helperConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            _openCallback,
            false,
            false
        )
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_helperConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryItem")
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _requiredAutoMigrationSpecs: HashSet<Class<out AutoMigrationSpec>> =
            HashSet<Class<out AutoMigrationSpec>>()
        return _requiredAutoMigrationSpecs
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
            HashMap<Class<*>, List<Class<*>>>()
        // The DAO class maps to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(DatabaseRef::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        // Room throws here on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `HistoryItem`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    fun onDatabaseCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        // The database is stored and change tracking set up before any onOpen callback runs.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    public override fun historyDao(): DatabaseRef? {
        // The volatile read skips the lock once the field is set. The second check, made while
        // holding the lock on this database, keeps two racing threads from each building a
        // DatabaseRef.
        if (historyDao != null) {
            return historyDao
        } else {
            return kotlin.synchronized(this, {
                if (historyDao == null) {
                    historyDao = DatabaseRef(this)
                }
                historyDao
            })
        }
    }

    companion object {
        const val version: Int = 0
    }
}
