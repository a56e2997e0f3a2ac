/*
 * Builds the Room database behind RecipeDatabase over the Meal, Food, DayMeal and MealFavorite
 * tables. createOpenHelper hands RoomOpenHelper, with a DatabaseOpenDelegate, to the configured
 * helper factory, and the tracker reports changes to those four tables. Creation and opening are
 * forwarded to registered callbacks, and recipeDao lazily builds a single DatabaseScope that every
 * caller shares.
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
import app.database.DatabaseScope
import java.util.Collections

class RecipeDatabase_Impl : RecipeDatabase() {
    @Volatile
    @JvmField
    var recipeDao: DatabaseScope? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Both strings are schema identity hashes, which RoomOpenHelper checks against the value
        // recorded in the database on open.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(
                config,
                DatabaseOpenDelegate(this),
                "03ee0ebe6c86c93af441f35790f4f328",
                "5ba10275e5ff9fd11c65ea4a3dba5538"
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
        // The shadow-table and view maps are empty, so only these four base tables are watched for
        // invalidation.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "Meal",
            "Food",
            "DayMeal",
            "MealFavorite"
        )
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
        // No type converters are required by the DAO class.
        _typeConvertersMap.put(DatabaseScope::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // All four deletes share one transaction. If the Food delete throws, the Meal rows
            // deleted before it are rolled back too, so the tables are cleared together or not at
            // all.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Meal`")
            _db.execSQL("DELETE FROM `Food`")
            _db.execSQL("DELETE FROM `DayMeal`")
            _db.execSQL("DELETE FROM `MealFavorite`")
            super.setTransactionSuccessful()
        } finally {
            // These steps run on success and failure alike. The transaction is ended, the WAL is
            // fully checkpointed, and VACUUM runs only when no outer transaction is open, since
            // SQLite refuses to vacuum inside one.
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
        // Recording the database and initializing the tracker come first, so change tracking
        // exists before callbacks' onOpen runs.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    public override fun recipeDao(): DatabaseScope? {
        // If the field is already set, it is returned without locking. Otherwise it is checked
        // again while holding the lock on this database, so concurrent first calls still create
        // only one DatabaseScope.
        if (recipeDao != null) {
            return recipeDao
        } else {
            return kotlin.synchronized(this, {
                if (recipeDao == null) {
                    recipeDao = DatabaseScope(this)
                }
                recipeDao
            })
        }
    }

    companion object {
        const val version: Int = 0
    }
}
