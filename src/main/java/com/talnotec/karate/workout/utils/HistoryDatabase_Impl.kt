package com.talnotec.karate.workout.utils

import app.work.DatabaseOpenDelegate
import O3.G_2
import i6.a_2
import app.database.DatabaseRef
import java.util.Collections
import o1.f_2
import o1.q_2
import t1.b_2

class HistoryDatabase_Impl : HistoryDatabase() {
    @Volatile
    @JvmField
    var historyDao: DatabaseRef? = null

    /**
     * Both hash strings go to the open callback together with a delegate bound to this database.
     */
    override fun e(config: f_2): b_2 {
        val _openCallback: a_2 =
            a_2(
                config,
                DatabaseOpenDelegate(this), "14a059f84940842926311c0fa48d18a5", "d5394322ee56f1c2bec0f78a49a3aaa4"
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
        // Both maps are empty, so no shadow or view tables are declared.
        val _shadowTablesMap: HashMap<String?, String?> = HashMap<String?, String?>(0)
        val _viewTables: HashMap<String?, Set<String?>> = HashMap<String?, Set<String?>>(0)
        // HistoryItem is the only table name handed on.
        return q_2(this, _shadowTablesMap, _viewTables, "HistoryItem")
    }

    /**
     * Empty, so no auto-migration spec classes are required.
     */
    override fun h(): Set<Class<*>?> {
        val _requiredAutoMigrationSpecs: HashSet<Class<*>?> =
            HashSet<Class<*>?>()
        return _requiredAutoMigrationSpecs
    }

    /**
     * No auto-migrations are supplied, whatever specs are passed in.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<kotlin.Any?> {
        val _autoMigrations: MutableList<kotlin.Any?> = ArrayList<kotlin.Any?>()
        return _autoMigrations
    }

    /**
     * The DAO class maps to an empty list: it declares no type converters.
     */
    override fun i(): Map<Class<*>?, List<Class<*>?>?> {
        val _typeConvertersMap: HashMap<Class<*>?, List<Class<*>?>?> =
            HashMap<Class<*>?, List<Class<*>?>?>()
        _typeConvertersMap.put(DatabaseRef::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked lock: the volatile field lets later calls skip the lock, and the re-check
     * inside stops two threads from each creating one.
     */
    public override fun historyDao(): DatabaseRef? {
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
