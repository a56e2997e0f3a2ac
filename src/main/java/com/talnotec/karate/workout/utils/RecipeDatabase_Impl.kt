package com.talnotec.karate.workout.utils

import app.work.DatabaseOpenDelegate
import O3.G_2
import i6.a_2
import app.database.DatabaseScope
import java.util.Collections
import o1.f_2
import o1.q_2
import t1.b_2

class RecipeDatabase_Impl : RecipeDatabase() {
    @Volatile
    @JvmField
    var recipeDao: DatabaseScope? = null

    /**
     * The delegate and both hash strings are passed together to the open callback.
     */
    override fun e(config: f_2): b_2 {
        val _openCallback: a_2 =
            a_2(
                config,
                DatabaseOpenDelegate(this),
                "03ee0ebe6c86c93af441f35790f4f328",
                "5ba10275e5ff9fd11c65ea4a3dba5538"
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
        // No shadow or view tables; both maps stay empty.
        val _shadowTablesMap: HashMap<String?, String?> = HashMap<String?, String?>(0)
        val _viewTables: HashMap<String?, Set<String?>> = HashMap<String?, Set<String?>>(0)
        // Names all four tables: Meal, Food, DayMeal and MealFavorite.
        return q_2(
            this,
            _shadowTablesMap,
            _viewTables,
            "Meal",
            "Food",
            "DayMeal",
            "MealFavorite"
        )
    }

    /**
     * No auto-migration spec classes are required.
     */
    override fun h(): Set<Class<*>?> {
        val _requiredAutoMigrationSpecs: HashSet<Class<*>?> =
            HashSet<Class<*>?>()
        return _requiredAutoMigrationSpecs
    }

    /**
     * Returns an empty list; the specs argument is not read.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<kotlin.Any?> {
        val _autoMigrations: MutableList<kotlin.Any?> = ArrayList<kotlin.Any?>()
        return _autoMigrations
    }

    /**
     * The DAO class is registered with no type converters.
     */
    override fun i(): Map<Class<*>?, List<Class<*>?>?> {
        val _typeConvertersMap: HashMap<Class<*>?, List<Class<*>?>?> =
            HashMap<Class<*>?, List<Class<*>?>?>()
        _typeConvertersMap.put(DatabaseScope::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Built once under a lock on this database; the volatile field makes the finished instance
     * visible to other threads without locking again.
     */
    public override fun recipeDao(): DatabaseScope? {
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
