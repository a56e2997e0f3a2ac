/*
 * Holds a food and a kind. Running it calls deleteFood for kind 1 and insertFood for any other
 * value, so an unexpected kind saves the food.
 */
package app.database;

import com.talnotec.karate.workout.platform.model.Food;

/**
 * A food write on the database executor: kind 0 saves the food, kind 1 deletes it.
 */
public final class FoodDaoTask implements Runnable {
    public final DatabaseScope dao;
    public final Food food;
    public final int kind;

    public FoodDaoTask(DatabaseScope dao, Food food, int kind) {
        this.dao = dao;
        this.food = food;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            dao.deleteFood(food);
        } else {
            dao.insertFood(food);
        }
    }
}
