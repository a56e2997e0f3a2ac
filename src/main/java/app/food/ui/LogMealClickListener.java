package app.food.ui;

import app.ads.DaoCallable;
import app.database.DatabaseScope;
import app.storage.FoodDao;
import app.storage.RepositoryTask;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.utils.RecipeDatabase;

import java.util.List;

/**
 * Click handler for the meal logging screen; kind picks done, save-as-favourite dialog, time edit,
 * close, or direct favourite save.
 */
public final class LogMealClickListener implements View.OnClickListener {
    public final int kind;
    public final LogMealActivity activity;

    public LogMealClickListener(LogMealActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LogMealActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Cleared before saving so finishing does not treat the meal as having unsaved
                // edits.
                activity.edited = false;
                FirebaseAnalytics.getInstance(activity).a(new Bundle(), "click_done_scr_log_meal");
                // The meal takes the current food list before the insert so the stored row matches
                // the screen.
                activity.meal.setFoodList((List) activity.viewModel.foods.d());
                LogMealViewModel viewModel = activity.viewModel;
                Meal meal = activity.meal;
                FoodDao dao = (FoodDao) viewModel.database.dao;
                dao.getClass();
                DaoCallable callable = new DaoCallable(7, dao, meal);
                E8.a_2 func = new E8.a_2(callable);
                G8.b_2 fromCallable = activity.viewModel.mealsByDate(activity.meal.getDate());
                // The insert is chained after loading that date's meals, and the success callback
                // gets the resulting list.
                G8.c_2 map = new G8.c_2(fromCallable, func, 0);
                x8.e_2 mainThread = x8.b_2.a();
                G8.c_2 subOn = new G8.c_2(map, mainThread, 1);
                a.a_2 obsOn = subOn.P(K8.f_2.a);
                SaveMealCallback onSaveSuccess = new SaveMealCallback(activity, 0);
                SaveMealCallback onSaveFail = new SaveMealCallback(activity, 1);
                obsOn.N(new D8.a_2(1, onSaveSuccess, onSaveFail));

                break;
            case 1:
                int saveMarker = LogMealActivity.initMarker;
                activity.getClass();
                FirebaseAnalytics.getInstance(activity).a(new Bundle(), "click_save_scr_log_meal");
                // An empty food list only shows a message; no dialog opens.
                if (((List) activity.viewModel.foods.d()).isEmpty()) {
                    Toast.makeText(activity, activity.getString(2132017878), Toast.LENGTH_SHORT).show();
                } else {
                    P3.e_2 builder = new P3.e_2(activity);
                    String title = activity.getString(2132017608);
                    ((i.d_2) builder.b).d = title;
                    EditText editText = new EditText(activity);
                    // The name field is prefilled with the meal's type name; getRep must be a
                    // valid index into mealNames.
                    editText.setText(activity.mealNames[activity.meal.getRep()]);

                    LinearLayout viewGroup = new LinearLayout(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    layoutParams.gravity = 17;
                    layoutParams.setMargins(10, 10, 10, 30);
                    editText.setLayoutParams(layoutParams);
                    viewGroup.addView(editText);

                    builder.k(viewGroup);

                    builder.j(activity.getString(2132017778), new NoOpDialogClickListener(0));
                    builder.i(activity.getString(2132017558), null);

                    i.g dialog = builder.e();
                    // The positive button is rebound on show, since a handler attached only
                    // through the builder would close the dialog even on empty input.
                    dialog.setOnShowListener(new DialogShowListener(activity, dialog, editText));
                    dialog.show();
                }

                break;

            case 2:
                LogMealActivity activity1 = this.activity;
                String[] s = activity1.meal.getTime().split(":");
                // Assumes the stored time is "HH:mm"; any other form throws here.
                int hour = Integer.parseInt(s[0]);
                int minutes = Integer.parseInt(s[1]);
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity1, new TimeSetListener(activity1, 0), hour, minutes, true);
                timePickerDialog.show();
                break;

            case 3:
                int closeMarker = LogMealActivity.initMarker;
                activity.finish();
                break;
            default:
                int favoriteMarker = LogMealActivity.initMarker;
                activity.getClass();
                FirebaseAnalytics.getInstance(activity).a(new Bundle(), "click_save_favorite_scr_log_meal");
                activity.mealFavorite.setFoodList((List) activity.viewModel.foods.d());
                LogMealViewModel viewModel2 = activity.viewModel;
                MealFavorite mealFavorite = activity.mealFavorite;
                DatabaseScope database = viewModel2.database;
                database.getClass();
                // Written on the database executor without waiting, so the screen closes before
                // the write completes.
                RecipeDatabase.writeExecutor.execute(new RepositoryTask(database, mealFavorite, 0));
                activity.finish();
        }
    }
}
