/*
 * RxJava success consumer that casts the emitted value to Food and opens its detail on the
 * fragment; a value of another type throws ClassCastException.
 */
package app.food.ui;

import com.talnotec.karate.workout.platform.model.Food;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A search result found in the Food table: its detail opens (kind 0).
 */
public final class FoodListCallback implements Consumer<Object> {
    public final FoodListFragment fragment;
    public final int kind;

    public FoodListCallback(FoodListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object food) {
        fragment.openFoodDetail((Food) food);
    }
}
