/*
 * Builds the Room database behind UserDatabase, which tracks and clears only the UserObject table.
 * createOpenHelper passes RoomOpenHelper, with a DatabaseOpenDelegate, to the configured SQLite
 * helper factory. onDatabaseCreated and onDatabaseOpened relay to any registered callbacks, and
 * userDao hands out a lazily created ResultHandler shared across calls. The auto-migration hooks
 * return empty collections.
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
import app.database.ResultHandler
import java.util.Collections

class UserDatabase_Impl : UserDatabase() {
    @Volatile
    @JvmField
    var userDao: ResultHandler? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings go to RoomOpenHelper as the identity hashes it validates against the
        // schema stored in the database file.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                DatabaseOpenDelegate(this),
                "0b876491800495a6f13a2f3bc1267563",
                "1760b534634696c7be26ac64d6559e32"
            )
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
        // Empty shadow and view maps mean UserObject is the only table whose changes notify
        // observers.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserObject")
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
        // UserObject's DAO class is listed with no required type converters.
        _typeConvertersMap.put(ResultHandler::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `UserObject`")
            super.setTransactionSuccessful()
        } finally {
            // This cleanup runs even after a failed delete. Ending the transaction rolls it back
            // unless it was marked successful, and the checkpoint cursor is closed immediately.
            // VACUUM runs only outside an enclosing transaction, where SQLite permits it.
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
        // Storing the database and setting up the tracker precede the onOpen callbacks, so table
        // tracking is ready when they run.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    public override fun userDao(): ResultHandler? {
        // Double-checked locking: the unlocked read covers the common case, and the repeat check,
        // made while holding the lock on this database, keeps concurrent first calls from building
        // two ResultHandlers.
        if (userDao != null) {
            return userDao
        } else {
            return kotlin.synchronized(this, {
                if (userDao == null) {
                    userDao = ResultHandler(this)
                }
                userDao
            })
        }
    }

    companion object {
        const val version: Int = 0
    }
}
