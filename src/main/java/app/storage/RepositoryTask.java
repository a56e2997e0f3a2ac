/*
 * Runnable that carries one MealFavorite and passes it to insertMealFavorite on the given
 * DatabaseScope when run; the thread is chosen by whoever executes it.
 */
package app.storage;

import com.talnotec.karate.workout.model.MealFavorite;

import app.database.DatabaseScope;

/**
 * Saves a meal favourite on the database executor (kind 0).
 */
public final class RepositoryTask implements Runnable {
    public final DatabaseScope database;
    public final MealFavorite mealFavorite;
    public final int kind;

    public RepositoryTask(DatabaseScope database, MealFavorite mealFavorite, int kind) {
        this.database = database;
        this.mealFavorite = mealFavorite;
        this.kind = kind;
    }

    @Override
    public void run() {
        database.insertMealFavorite(mealFavorite);
    }
}
