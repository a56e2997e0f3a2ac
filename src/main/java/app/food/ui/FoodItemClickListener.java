/*
 * Click handler for a food row of FoodListAdapter. Mode 0, set on the row itself, opens
 * AddFoodActivity for editing with the food as JSON. Any other mode, set on the more button, shows
 * a confirm dialog whose delete button hands the food to FoodMenuClickListener with code 2.
 */
package app.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.platform.model.Food;

public final class FoodItemClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodListAdapter adapter;
    public final Food food;

    public FoodItemClickListener(FoodListAdapter adapter, Food food, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.food = food;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    // Opens the food for editing
                    Context context = this.adapter.activity;
                    Intent intent = new Intent(context, AddFoodActivity.class);
                    Bundle bundle = new Bundle();
                    // 3 under OPTION matches the option value AddFoodButtonListener treats as
                    // editing an existing food rather than creating one with a new id.
                    bundle.putInt("OPTION", 3);
                    // The food goes into the bundle as a Gson JSON string, not as the object
                    // itself.
                    bundle.putString("FOOD_ITEM", new Gson().toJson(this.food));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    // Asks before deleting the food
                    MyFoodActivity activity = this.adapter.activity;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.menu_content);
                    // Cancel has no listener, so it only dismisses the dialog.
                    builder.setNegativeButton(activity.getString(R.string.text_cancel), null);
                    builder.setPositiveButton(activity.getString(R.string.text_delete), new FoodMenuClickListener(activity, this.food, 2));
                    builder.show();
                    return;
                }
        }
    }
}
