/*
 * Holds a saved meal and a kind. Running it calls deleteMealFavorite for kind 1 and
 * insertMealFavorite for any other value, and a delete removes every saved meal with the same
 * name.
 */
package app.database;

import com.talnotec.karate.workout.model.MealFavorite;

/**
 * A saved-meal write on the database executor: kind 0 saves it, kind 1 deletes it.
 */
public final class MealFavoriteDaoTask implements Runnable {
    public final DatabaseScope dao;
    public final MealFavorite mealFavorite;
    public final int kind;

    public MealFavoriteDaoTask(DatabaseScope dao, MealFavorite mealFavorite, int kind) {
        this.dao = dao;
        this.mealFavorite = mealFavorite;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            dao.deleteMealFavorite(mealFavorite);
        } else {
            dao.insertMealFavorite(mealFavorite);
        }
    }
}
