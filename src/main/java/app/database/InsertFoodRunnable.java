/*
 * Looks up the food DAO from FoodRepository when run rather than at construction, then saves the
 * food through insertFood, which replaces any stored row with the same key.
 */
package app.database;

import com.talnotec.karate.workout.platform.model.Food;

import app.repository.FoodRepository;

/**
 * Saves a food (kind 0) on the database executor.
 */
public final class InsertFoodRunnable implements Runnable {
    public final FoodRepository repository;
    public final Food food;
    public final int kind;

    public InsertFoodRunnable(FoodRepository repository, Food food, int kind) {
        this.repository = repository;
        this.food = food;
        this.kind = kind;
    }

    @Override
    public void run() {
        repository.getFoodDao().insertFood(food);
    }
}
