package app.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.model.Meal;

/**
 * Meal row click handler; kind 0 opens the meal for logging, any other kind opens its action menu.
 */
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
                context.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("time", this.meal.getTime());
                bundle.putInt("meal", this.meal.getRep());
                FirebaseAnalytics.getInstance(context).a(bundle, "click_meal_detail_scr_food");
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle bundle2 = new Bundle();
                // The meal travels to the logging screen as JSON under the "MEAL" key.
                bundle2.putString("MEAL", new l7.k_2().e(this.meal));
                intent.putExtras(bundle2);
                context.startActivity(intent);
                break;
            default:
                String[] openEditLogStrings = new String[]{this.adapter.activity.getString(2132017523), this.adapter.activity.getString(2132017586)};
                this.adapter.activity.dialogBuilder = new P3.e_2(this.adapter.activity);
                ((i.d_2) this.adapter.activity.dialogBuilder.b).d = this.adapter.activity.mealNames[this.meal.getRep()];
                FoodMenuClickListener menuListener = new FoodMenuClickListener(this.adapter.activity, this.meal, 0);
                i.d_2 params = (i.d_2) this.adapter.activity.dialogBuilder.b;
                params.p = openEditLogStrings;
                params.r = menuListener;
                this.adapter.activity.dialogBuilder.l();
                break;
        }
    }
}
