/*
 * Room builds the concrete database and recipeDao, and volatile makes a stored instance visible
 * across threads. The executor has four threads, so queued writes may run at the same time and
 * finish in any order.
 */
package com.talnotec.karate.workout.utils;

import androidx.room.RoomDatabase;

import app.database.DatabaseScope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Room database of the food diary: Meal, Food, DayMeal (one row of nutrient totals per day
 * number) and MealFavorite. Writes that nobody waits for run on databaseWriteExecutor.
 */
public abstract class RecipeDatabase extends RoomDatabase {
    public static volatile RecipeDatabase instance;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public abstract DatabaseScope recipeDao();
}
