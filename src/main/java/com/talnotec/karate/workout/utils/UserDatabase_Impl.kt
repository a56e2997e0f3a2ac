package com.talnotec.karate.workout.utils

import app.work.DatabaseOpenDelegate
import O3.G_2
import i6.a_2
import app.database.ResultHandler
import java.util.Collections
import o1.f_2
import o1.q_2
import t1.b_2

class UserDatabase_Impl : UserDatabase() {
    @Volatile
    @JvmField
    var userDao: ResultHandler? = null

    /**
     * The open callback receives the delegate and both hash strings.
     */
    override fun e(config: f_2): b_2 {
        val _openCallback: a_2 =
            a_2(
                config,
                DatabaseOpenDelegate(this),
                "0b876491800495a6f13a2f3bc1267563",
                "1760b534634696c7be26ac64d6559e32"
            )
        val _helperConfig: G_2 = G_2(
            config.a,
            config.b,
            _openCallback,
            false,
            false
        )
        val _helper: b_2 = config.c.e(_helperConfig)
        return _helper
    }

    override fun d(): q_2 {
        // Shadow-table and view maps are empty.
        val _shadowTablesMap: HashMap<String?, String?> = HashMap<String?, String?>(0)
        val _viewTables: HashMap<String?, Set<String?>> = HashMap<String?, Set<String?>>(0)
        // UserObject is the one table name passed on.
        return q_2(this, _shadowTablesMap, _viewTables, "UserObject")
    }

    /**
     * No auto-migration spec classes are needed.
     */
    override fun h(): Set<Class<*>?> {
        val _requiredAutoMigrationSpecs: HashSet<Class<*>?> =
            HashSet<Class<*>?>()
        return _requiredAutoMigrationSpecs
    }

    /**
     * Nothing to add, so the list stays empty.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<kotlin.Any?> {
        val _autoMigrations: MutableList<kotlin.Any?> = ArrayList<kotlin.Any?>()
        return _autoMigrations
    }

    /**
     * No type converters for the DAO class.
     */
    override fun i(): Map<Class<*>?, List<Class<*>?>?> {
        val _typeConvertersMap: HashMap<Class<*>?, List<Class<*>?>?> =
            HashMap<Class<*>?, List<Class<*>?>?>()
        _typeConvertersMap.put(ResultHandler::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Lazily creates one DAO; the check inside the lock keeps concurrent first calls to a single
     * instance.
     */
    public override fun userDao(): ResultHandler? {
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
