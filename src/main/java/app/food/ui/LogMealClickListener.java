/*
 * Handles the meal logging screen's buttons, chosen by a kind code. Kind 0 copies the current food
 * list into the meal, saves it off the main thread, reloads that day's meals and hands the result
 * to SaveMealCallback. Kind 1 asks for a favorite name in a dialog, kind 2 opens a 24-hour time
 * picker for the meal time, and kind 3 closes the screen. Any other kind stores the foods as a
 * favorite on the database executor and closes. All the state it reads or writes lives on the
 * activity and its view model.
 */
package app.food.ui;

import app.ads.DaoCallable;
import app.database.DatabaseScope;
import app.storage.RepositoryTask;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.model.Meal;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.utils.RecipeDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
                // Cleared before the save starts, so the edited flag is already false whether the
                // save later succeeds or fails.
                activity.edited = false;
                FirebaseAnalytics.getInstance(activity).logEvent("click_done_scr_log_meal", new Bundle());
                // The meal must take the current foods before the save is built, because the
                // callable captures this meal object.
                activity.meal.setFoodList(activity.viewModel.foods.getValue());
                LogMealViewModel viewModel = activity.viewModel;
                Meal meal = activity.meal;
                DatabaseScope dao = viewModel.database;
                // getClass() forces an immediate NullPointerException if the database is null,
                // instead of a failure later on the io thread.
                dao.getClass();
                DaoCallable callable = new DaoCallable(7, dao, meal);
                Completable func = Completable.fromCallable(callable);
                Single fromCallable = activity.viewModel.mealsByDate(activity.meal.getDate());
                // andThen runs the day's query only after the save completes. If the save throws,
                // the query is skipped and the error goes to the failure callback.
                Single map = func.andThen(fromCallable);
                // The work runs on the io scheduler and results arrive on the main thread, which
                // the callbacks need because they show toasts and finish the activity.
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single subOn = map.observeOn(mainThread);
                Single obsOn = subOn.subscribeOn(Schedulers.io());
                SaveMealCallback onSaveSuccess = new SaveMealCallback(activity, 0);
                SaveMealCallback onSaveFail = new SaveMealCallback(activity, 1);
                // On success, kind 0 receives that date's meal list; on failure, kind 1 receives
                // the Throwable.
                obsOn.subscribe(onSaveSuccess, onSaveFail);

                break;
            case 1:
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_log_meal", new Bundle());
                // An empty food list shows a message and opens no dialog, so a favorite is never
                // named without foods.
                if (activity.viewModel.foods.getValue().isEmpty()) {
                    Toast.makeText(activity, activity.getString(2132017878), Toast.LENGTH_SHORT).show();
                } else {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                    String title = activity.getString(2132017608);
                    builder.setTitle(title);
                    EditText editText = new EditText(activity);
                    // The meal's rep value indexes mealNames to prefill a suggested name, so it
                    // must be within that array's range.
                    editText.setText(activity.mealNames[activity.meal.getRep()]);

                    LinearLayout viewGroup = new LinearLayout(activity);
                    // -1 is MATCH_PARENT for both dimensions, and gravity 17 is CENTER.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    layoutParams.gravity = 17;
                    layoutParams.setMargins(10, 10, 10, 30);
                    editText.setLayoutParams(layoutParams);
                    viewGroup.addView(editText);

                    builder.setView(viewGroup);

                    // The no-op listener only makes the positive button exist. Its real click
                    // handling is attached by DialogShowListener after the dialog shows, so an
                    // empty name does not dismiss the dialog.
                    builder.setPositiveButton(activity.getString(R.string.save), new NoOpDialogClickListener(0));
                    builder.setNegativeButton(activity.getString(R.string.no), null);

                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogShowListener(activity, dialog, editText));
                    dialog.show();
                }

                break;

            case 2:
                LogMealActivity activity1 = this.activity;
                // The time is expected as hour and minute separated by a colon; a value without a
                // colon or with non-numeric parts throws here.
                String[] s = activity1.meal.getTime().split(":");
                int hour = Integer.parseInt(s[0]);
                int minutes = Integer.parseInt(s[1]);
                // true selects 24-hour mode, and TimeSetListener kind 0 writes the picked time
                // back to the meal and its label.
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity1, new TimeSetListener(activity1, 0), hour, minutes, true);
                timePickerDialog.show();
                break;

            case 3:
                activity.finish();
                break;
            default:
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_favorite_scr_log_meal", new Bundle());
                // As in kind 0, the favorite first takes the current foods. The write is queued on
                // the shared executor, and the activity finishes without waiting for it.
                activity.mealFavorite.setFoodList(activity.viewModel.foods.getValue());
                LogMealViewModel viewModel2 = activity.viewModel;
                MealFavorite mealFavorite = activity.mealFavorite;
                DatabaseScope database = viewModel2.database;
                database.getClass();
                RecipeDatabase.databaseWriteExecutor.execute(new RepositoryTask(database, mealFavorite, 0));
                activity.finish();
        }
    }
}
