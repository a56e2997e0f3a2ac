/*
 * Opens or reuses the shared Room database when constructed and keeps its food DAO. saveDay totals
 * a day's nutrients from its meals and stores them as one row, written off the calling thread.
 */
package app.repository

import android.app.Application
import androidx.room.Room
import app.database.DatabaseScope
import app.database.MealMigration
import com.talnotec.karate.workout.model.DayMeal
import com.talnotec.karate.workout.model.Meal
import com.talnotec.karate.workout.platform.model.Serving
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
                    // The migrations chain versions 1 to 2, 2 to 3 and 3 to 4, so an older
                    // database is upgraded step by step.
                    val builder = Room.databaseBuilder(
                        application.applicationContext,
                        databaseClass,
                        "recipe_database"
                    ).addMigrations(MealMigration(1, 2, 0), MealMigration(2, 3, 1), MealMigration(3, 4, 2))
                    RecipeDatabase.instance = builder.build() as RecipeDatabase
                }
            }
        }
        // Always reads the shared instance, so every repository gets its DAO from the same
        // database.
        foodDao = RecipeDatabase.instance!!.recipeDao()
    }

    /**
     * Sums the first serving of every food of the day's meals, times its portion, into the day's
     * DayMeal row (written on the database executor).
     */
    fun saveDay(meals: List<Meal>, day: Long) {
        val dayMeal = DayMeal(day)
        for (meal in meals) {
            for (food in meal.foodList) {
                // The first serving must exist and be a Serving, since it is indexed and cast.
                val s = food.servings[0] as Serving
                val k = food.scale
                // A missing nutrient counts as zero; for example, a serving of 200 calories at
                // scale 0.5 adds 100 to day_energy.
                dayMeal.day_energy += (s.calories?.toFloat() ?: 0f) * k
                dayMeal.day_carbon += (s.carbohydrate?.toFloat() ?: 0f) * k
                dayMeal.day_protein += (s.protein?.toFloat() ?: 0f) * k
                dayMeal.day_fat += (s.fat?.toFloat() ?: 0f) * k
                dayMeal.day_fiber += (s.fiber?.toFloat() ?: 0f) * k
                dayMeal.day_potassium += (s.potassium?.toFloat() ?: 0f) * k
                dayMeal.day_vitamin_a += (s.vitaminA?.toFloat() ?: 0f) * k
                dayMeal.day_vitamin_c += (s.vitaminC?.toFloat() ?: 0f) * k
                dayMeal.day_calcium += (s.calcium?.toFloat() ?: 0f) * k
                dayMeal.day_iron += (s.iron?.toFloat() ?: 0f) * k
                dayMeal.day_saturated_fat += (s.saturatedFat?.toFloat() ?: 0f) * k
                dayMeal.day_sodium += (s.sodium?.toFloat() ?: 0f) * k
            }
        }
        // The insert runs on the database write executor, so the caller returns before the row is
        // stored and Room's main-thread check is not hit.
        RecipeDatabase.databaseWriteExecutor.execute { foodDao.insertDayMeal(dayMeal) }
    }
}
