package com.talnotec.karate.workout.utils;

import androidx.room.RoomDatabase;

import app.database.DatabaseScope;

/**
 * The Room database of the food diary. Only its DayMeal table (one row of nutrient totals per day
 * number) is created here.
 */
public abstract class RecipeDatabase extends RoomDatabase {
    public static volatile RecipeDatabase instance;

    public abstract DatabaseScope recipeDao();
}
