/*
 * Handles taps on a meal slot from MealAdapter, chosen by kind. Kind 0 logs an analytics event
 * with the meal time and slot. It then opens the meal logging screen with the meal passed as Gson
 * JSON under the MEAL extra. Any other kind shows a dialog titled with the slot's meal name and
 * two options, handled by FoodMenuClickListener.
 */
package app.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.model.Meal;

public final class MealClickListener implements View.OnClickListener {
    public final int kind;
    public final MealAdapter adapter;
    public final Meal meal;

    public MealClickListener(MealAdapter mealAdapter, Meal meal, int kind) {
        this.kind = kind;
        this.adapter = mealAdapter;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Context context = this.adapter.activity;
                // Forces an immediate NullPointerException if the adapter has no activity.
                context.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("time", this.meal.getTime());
                bundle.putInt("meal", this.meal.getRep());
                FirebaseAnalytics.getInstance(context).logEvent("click_meal_detail_scr_food", bundle);
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle bundle2 = new Bundle();
                // The receiving screen must parse this JSON back into a Meal, since the whole
                // object travels as one string.
                bundle2.putString("MEAL", new Gson().toJson(this.meal));
                intent.putExtras(bundle2);
                context.startActivity(intent);
                break;
            default:
                String[] openEditLogStrings = new String[]{this.adapter.activity.getString(2132017523), this.adapter.activity.getString(2132017586)};
                // A new builder is stored on the activity on each tap, replacing any earlier one.
                this.adapter.activity.dialogBuilder = new MaterialAlertDialogBuilder(this.adapter.activity);
                this.adapter.activity.dialogBuilder.setTitle(this.adapter.activity.mealNames[this.meal.getRep()]);
                // The order of the two option strings decides which position the menu listener
                // receives, so the two must stay in step.
                FoodMenuClickListener menuListener = new FoodMenuClickListener(this.adapter.activity, this.meal, 0);
                this.adapter.activity.dialogBuilder.setItems(openEditLogStrings, menuListener);
                this.adapter.activity.dialogBuilder.show();
                break;
        }
    }
}
