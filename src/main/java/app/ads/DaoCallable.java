/*
 * Wraps one DatabaseScope insert as a Callable so it can run on a background thread, choosing the
 * insert by kind.
 */
package app.ads;

import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;

import java.util.concurrent.Callable;

import app.database.DatabaseScope;

/**
 * One food diary write run off the main thread: kind 7 saves a meal, kind 8 a saved meal
 * (MealFavorite), returning its row id.
 */
public final class DaoCallable implements Callable<Object> {
    public final int kind;
    public final DatabaseScope dao;
    public final Object item;

    public DaoCallable(int kind, DatabaseScope dao, Object item) {
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public Object call() {
        // Any kind other than 7 is treated as a MealFavorite insert; kind 7 always returns TRUE.
        if (kind == 7) {
            dao.insertMeal((Meal) item);
            return Boolean.TRUE;
        }
        return dao.insertMealFavorite((MealFavorite) item);
    }
}
