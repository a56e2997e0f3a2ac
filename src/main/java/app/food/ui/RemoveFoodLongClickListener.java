/*
 * Long-press handler for a food row that removes the row's food from the meal through the host
 * meal screen.
 */
package app.food.ui;

import android.view.View;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.platform.model.Food;

import app.list.adapter.FoodEntryAdapter;

public final class RemoveFoodLongClickListener implements View.OnLongClickListener {
    public final FoodEntryAdapter holder;
    public final Food food;

    public RemoveFoodLongClickListener(FoodEntryAdapter foodEntryAdapter, Food food) {
        this.holder = foodEntryAdapter;
        this.food = food;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((LogMealActivity) this.holder.host).removeFood(this.food);
        // Returning false leaves the long click unconsumed, so other long-click handling can still
        // run.
        return false;
    }
}
