/*
 * Click handler for a meal-favorite row of FoodListAdapter. Mode 0 opens LogMealActivity with
 * OPTION 3 and the favorite as JSON under EDIT_MEAL. Any other mode shows a confirm dialog whose
 * delete button passes the favorite to FoodMenuClickListener with code 3, where food rows use 2.
 */
package app.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.model.MealFavorite;

public final class MealFavoriteClickListener implements View.OnClickListener {
    public final int mode;
    public final FoodListAdapter adapter;
    public final MealFavorite favorite;

    public MealFavoriteClickListener(FoodListAdapter adapter, MealFavorite favorite, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                {
                    // Opens the meal for editing
                    Context context = this.adapter.activity;
                    Intent intent = new Intent(context, LogMealActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("OPTION", 3);
                    // Gson turns the favorite into a single string so it can travel in the bundle.
                    bundle.putString("EDIT_MEAL", new Gson().toJson(this.favorite));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    return;
                }
            default:
                {
                    // Asks before deleting the meal
                    MyFoodActivity activity = this.adapter.activity;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    builder.setTitle(R.string.menu_content);
                    // Cancel has no listener, so it only closes the dialog; nothing is deleted
                    // unless delete is pressed.
                    builder.setNegativeButton(activity.getString(R.string.text_cancel), null);
                    builder.setPositiveButton(activity.getString(R.string.text_delete), new FoodMenuClickListener(activity, this.favorite, 3));
                    builder.show();
                    return;
                }
        }
    }
}
