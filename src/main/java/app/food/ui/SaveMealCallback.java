/*
 * Result handler for meal saves, chosen by kind. Kinds 0 and 2 receive the saved day's meal list,
 * update the view model with it for the meal's date, and leave the screen. Any other kind receives
 * the error and only shows a failure toast.
 */
package app.food.ui;

import android.util.Log;
import android.widget.Toast;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class SaveMealCallback implements Consumer<Object> {
    public final int kind;
    public final LogMealActivity activity;

    public SaveMealCallback(LogMealActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        LogMealActivity activity = this.activity;
        switch (kind) {
            case 0:
                List foods = (List) result;
                Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                Log.d("HAHA", "2 Add MEAL size = " + foods.size());
                // The view model is updated before finish, while the activity and its meal are
                // still available.
                activity.viewModel.updateMeals(foods, activity.meal.getDate());
                activity.finish();
                break;
            case 1:
                Throwable error = (Throwable) result;
                Toast.makeText(activity, "Insert Fail!", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                List savedFoods = (List) result;
                activity.viewModel.updateMeals(savedFoods, activity.meal.getDate());
                Toast.makeText(activity, "Saved!", Toast.LENGTH_SHORT).show();
                // Unlike kind 0, this path updates the meals first and then leaves through
                // onBackPressed instead of finish.
                activity.onBackPressed();
                break;
            default:
                Throwable failure = (Throwable) result;
                Toast.makeText(activity, "Insert Fail!", Toast.LENGTH_SHORT).show();
        }
    }
}
