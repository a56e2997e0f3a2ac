package app.repository

import android.app.Application
import androidx.room.Room
import app.database.DatabaseScope
import com.talnotec.karate.workout.utils.RecipeDatabase

/**
 * Reaches the food diary tables through the one shared RecipeDatabase.
 */
class FoodRepository {
    val foodDao: DatabaseScope

    /**
     * Uses one shared database instance; the second null check inside the lock stops two threads
     * from both building it.
     */
    constructor(application: Application) {
        if (RecipeDatabase.instance == null) {
            val databaseClass = RecipeDatabase::class.java
            synchronized(databaseClass) {
                if (RecipeDatabase.instance == null) {
                    val builder = Room.databaseBuilder(
                        application.applicationContext,
                        databaseClass,
                        "recipe_database"
                    )
                    RecipeDatabase.instance = builder.build() as RecipeDatabase
                }
            }
        }
        foodDao = RecipeDatabase.instance!!.recipeDao()
    }
}
