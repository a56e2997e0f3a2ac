/*
 * Handles the increase button on one food row. It raises that food's portion scale by half a step
 * over the value captured at bind time, marks the meal as edited, and republishes the view model's
 * food list.
 */
package app.food.ui;

import android.view.View;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

import app.list.adapter.FoodEntryAdapter;

public final class IncrementScaleClickListener implements View.OnClickListener {
    public final FoodEntryAdapter holder;
    public final float scale;
    public final int position;

    public IncrementScaleClickListener(FoodEntryAdapter foodEntryAdapter, int position, float scale) {
        this.holder = foodEntryAdapter;
        this.position = position;
        this.scale = scale;
    }

    @Override
    public final void onClick(View view) {
        // Example: a row bound with scale 1.5 sets 2.0. Repeated clicks on the same listener each
        // set 2.0 again, since the captured scale never changes.
        float newScale = this.scale + 0.5f;
        FoodEntryAdapter foodEntryAdapter = this.holder;
        LogMealActivity activity = (LogMealActivity) foodEntryAdapter.host;
        activity.edited = true;
        androidx.lifecycle.MutableLiveData foods = activity.viewModel.foods;
        List list = (List) foods.getValue();
        ((Food) list.get(this.position)).scale = newScale;
        // Setting the list back notifies the LiveData observers of the new portion.
        foods.setValue(list);
    }
}
