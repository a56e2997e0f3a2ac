/*
 * Handles the decrease button on one food row. It lowers that food's portion scale by half a step
 * in the view model's food list, or removes the food once the portion is at its minimum, and marks
 * the meal screen as edited.
 */
package app.food.ui;

import android.view.View;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

import app.list.adapter.FoodEntryAdapter;

public final class AdjustScaleClickListener implements View.OnClickListener {
    public final FoodEntryAdapter holder;
    public final float scale;
    public final int position;
    public final Food food;

    /**
     * scale is the food's portion captured when the row was bound; it is not read again on click.
     */
    public AdjustScaleClickListener(FoodEntryAdapter foodEntryAdapter, float scale, int position, Food food) {
        this.holder = foodEntryAdapter;
        this.scale = scale;
        this.position = position;
        this.food = food;
    }

    @Override
    public final void onClick(View view) {
        float scale = this.scale;
        FoodEntryAdapter foodEntryAdapter = this.holder;
        LogMealActivity activity = (LogMealActivity) foodEntryAdapter.host;
        // Example: a scale of 1.0 becomes 0.5. A scale of 0.5 fails the test, so the food is
        // removed instead.
        if (scale > 0.5f) {
            activity.edited = true;
            androidx.lifecycle.MutableLiveData foods = activity.viewModel.foods;
            List list = (List) foods.getValue();
            ((Food) list.get(this.position)).scale = scale - 0.5f;
            // Setting the same list instance back notifies the LiveData observers; changing the
            // element alone would not.
            foods.setValue(list);
            return;
        }
        // At the smallest portion a further decrease removes the food.
        activity.removeFood(this.food);
    }
}
