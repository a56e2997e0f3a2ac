/*
 * Handles the two buttons of the add-food screen. Mode 0 checks the form, builds a Food with a
 * single serving from the text fields and queues it for insertion. Any other mode just closes the
 * screen. Checks run in the order name, calories, then every numeric field through numbersParse,
 * and stop at the first failure with an error on that field. Both paths log an analytics event
 * first; saving closes the screen only when every check passes, while cancel always closes it.
 */
package app.food.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.AddFoodActivity;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;
import com.talnotec.karate.workout.utils.RecipeDatabase;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.database.InsertFoodRunnable;
import storage.AdHelper;
import app.repository.FoodRepository;

public final class AddFoodButtonListener implements View.OnClickListener {
    // 0 saves the food, any other value cancels
    public final int mode;
    public final AddFoodActivity activity;

    public AddFoodButtonListener(AddFoodActivity addFoodActivity, int mode) {
        this.mode = mode;
        this.activity = addFoodActivity;
    }

    @Override
    public final void onClick(View v) {
        AddFoodActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    // The save event is logged on every press of save, even when a check then
                    // fails.
                    FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_add_food", new Bundle());
                    // Name and calories are the only required fields; nutrient fields may stay
                    // empty and are then left unset on the serving.
                    if (activity.binding.edtName.getText().toString().isEmpty()) {
                        activity.binding.edtName.setError(activity.getString(2132017611));
                    } else if (activity.binding.edtCalories.getText().toString().isEmpty()) {
                        activity.binding.edtCalories.setError(activity.getString(2132017611));
                    } else if (!numbersParse(activity)) {
                        // The first field that is not a number has its error set; nothing is saved.
                    } else {
                        // 3 is the value FoodItemClickListener sends under OPTION to edit an
                        // existing food; in that case activity.food must already hold that food,
                        // and it keeps its id. Every other option makes a fresh custom food.
                        if (activity.option != 3) {
                            // A new food takes the next id of the stored counter
                            activity.food = new Food();
                            activity.food.setBrandName("custom");
                            activity.food.setType("my food");
                            // The id is the stored counter, which is 0 when it was never written;
                            // the counter is then raised by one. With 7 stored, the food gets id 7
                            // and 8 is stored for the next one.
                            activity.food.setId(activity.preferences.preferences.getLong("CURRENT_FOOD_ID", 0L));
                            AdHelper helper = activity.preferences;
                            long nextId = helper.preferences.getLong("CURRENT_FOOD_ID", 0L) + 1L;
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.editor;
                            editor.putLong("CURRENT_FOOD_ID", nextId);
                            // commit is synchronous, so the raised counter is stored before the
                            // food is queued for insertion.
                            editor.commit();
                        }
                        // The name is set on both paths, so an edited food takes the new name.
                        activity.food.setName(activity.binding.edtName.getText().toString());
                        // The food's servings are replaced by one new serving of one unit, so an
                        // edited food keeps no other servings it had.
                        ArrayList<Serving> servings = new ArrayList<>();
                        Serving serving = new Serving();
                        serving.setServingDescription("1 " + activity.getString(2132017789));
                        serving.setNumberOfUnits(new BigDecimal(1));
                        serving.setMeasurementDescription(activity.getString(2132017789));
                        // Calories come from the field as text, already checked to parse as a
                        // number above.
                        serving.setCalories(new BigDecimal(activity.binding.edtCalories.getText().toString()));
                        // Each optional nutrient is parsed only when its field is not empty.
                        // numbersParse has already accepted the same text, so these BigDecimal
                        // constructors do not throw here.
                        if (!activity.binding.edtCarbohydrate.getText().toString().isEmpty()) {
                            serving.setCarbohydrate(new BigDecimal(activity.binding.edtCarbohydrate.getText().toString()));
                        }
                        if (!activity.binding.edtProtein.getText().toString().isEmpty()) {
                            serving.setProtein(new BigDecimal(activity.binding.edtProtein.getText().toString()));
                        }
                        if (!activity.binding.edtFat.getText().toString().isEmpty()) {
                            serving.setFat(new BigDecimal(activity.binding.edtFat.getText().toString()));
                        }
                        if (!activity.binding.edtSaturatedFat.getText().toString().isEmpty()) {
                            serving.setSaturatedFat(new BigDecimal(activity.binding.edtSaturatedFat.getText().toString()));
                        }
                        if (!activity.binding.edtTransFat.getText().toString().isEmpty()) {
                            serving.setTransFat(new BigDecimal(activity.binding.edtTransFat.getText().toString()));
                        }
                        if (!activity.binding.edtFiber.getText().toString().isEmpty()) {
                            serving.setFiber(new BigDecimal(activity.binding.edtFiber.getText().toString()));
                        }
                        if (!activity.binding.edtSugar.getText().toString().isEmpty()) {
                            serving.setSugar(new BigDecimal(activity.binding.edtSugar.getText().toString()));
                        }
                        if (!activity.binding.edtCholesterol.getText().toString().isEmpty()) {
                            serving.setCholesterol(new BigDecimal(activity.binding.edtCholesterol.getText().toString()));
                        }
                        if (!activity.binding.edtPotassium.getText().toString().isEmpty()) {
                            serving.setPotassium(new BigDecimal(activity.binding.edtPotassium.getText().toString()));
                        }
                        if (!activity.binding.edtVitaminA.getText().toString().isEmpty()) {
                            serving.setVitaminA(new BigDecimal(activity.binding.edtVitaminA.getText().toString()));
                        }
                        if (!activity.binding.edtVitaminC.getText().toString().isEmpty()) {
                            serving.setVitaminC(new BigDecimal(activity.binding.edtVitaminC.getText().toString()));
                        }
                        if (!activity.binding.edtCalcium.getText().toString().isEmpty()) {
                            serving.setCalcium(new BigDecimal(activity.binding.edtCalcium.getText().toString()));
                        }
                        if (!activity.binding.edtIron.getText().toString().isEmpty()) {
                            serving.setIron(new BigDecimal(activity.binding.edtIron.getText().toString()));
                        }
                        servings.add(serving);
                        activity.food.setServings(servings);
                        FoodViewModel viewModel = activity.viewModel;
                        Food food = activity.food;
                        FoodRepository repository = viewModel.repository;
                        // The insert runs on the database write executor, off the main thread;
                        // finish is called right after queuing and does not wait for it.
                        RecipeDatabase.databaseWriteExecutor.execute(new InsertFoodRunnable(repository, food, 0));
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    // Any mode other than 0 logs the cancel event and closes without saving.
                    FirebaseAnalytics.getInstance(activity).logEvent("click_cancel_scr_add_food", new Bundle());
                    activity.finish();
                    return;
                }
        }
    }

    /**
     * Checks the calorie field and then each nutrient field in this array's order, skipping empty
     * ones. It returns false at the first text BigDecimal cannot parse, after setting the
     * field-required error on that field. Only one error shows per press: with protein "12a" and
     * fat "x", only protein is marked. BigDecimal accepts forms such as "1e3" and "-5", so those
     * pass.
     */
    private static boolean numbersParse(AddFoodActivity activity) {
        TextView[] fields = {activity.binding.edtCalories, activity.binding.edtCarbohydrate,
                activity.binding.edtProtein, activity.binding.edtFat, activity.binding.edtSaturatedFat,
                activity.binding.edtTransFat, activity.binding.edtFiber, activity.binding.edtSugar,
                activity.binding.edtCholesterol, activity.binding.edtPotassium, activity.binding.edtVitaminA,
                activity.binding.edtVitaminC, activity.binding.edtCalcium, activity.binding.edtIron};
        for (TextView field : fields) {
            String text = field.getText().toString();
            // Empty fields are allowed here; calories is never empty at this point because onClick
            // checked it first.
            if (text.isEmpty()) {
                continue;
            }
            try {
                new BigDecimal(text);
            } catch (NumberFormatException e) {
                field.setError(activity.getString(R.string.field_required));
                return false;
            }
        }
        return true;
    }
}
