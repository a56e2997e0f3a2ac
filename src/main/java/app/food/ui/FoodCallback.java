/*
 * Lets an adapter send food row actions back to its hosting fragment without knowing the
 * fragment's class.
 */
package app.food.ui;

import com.talnotec.karate.workout.platform.model.Food;

/**
 * What a food picker tab does with a food row: pick it, unpick it, or open its detail.
 */
public interface FoodCallback {
    void removeFood(Food food);

    void openFoodDetail(Food food);

    void addFood(Food food);
}
