/*
 * Pushes FoodActivity's observed data into its views. In mode 0, a DayMeal with the day's totals
 * fills the calorie progress and label, the three macro labels, the stacked macro bar and nine
 * rows of the nutrition adapter, and sets activity.dayEnergy. A null DayMeal only resets dayEnergy
 * to 0 and leaves those views untouched. In other modes, a DayMealEntry rebuilds the meal adapter
 * as exactly four meal slots and refreshes it.
 */
package app.food.ui;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.customui.StackedView;
import com.talnotec.karate.workout.model.DayMeal;
import com.talnotec.karate.workout.model.DayMealEntry;
import com.talnotec.karate.workout.model.Meal;

import java.util.ArrayList;

public final class FoodActivityObserver implements Observer {
    // 0 observes the day totals, any other value the meals of the day
    public final int mode;
    public final FoodActivity activity;

    public FoodActivityObserver(FoodActivity foodActivity, int mode) {
        this.mode = mode;
        this.activity = foodActivity;
    }

    @Override
    public final void onChanged(Object value) {
        FoodActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    DayMeal meal = (DayMeal) value;
                    if (meal != null) {
                        meal.getDay_energy();
                        activity.preferences.getCalorieGoal();
                        // dayEnergy mirrors the day's calories on the activity. The int cast for
                        // the progress truncates, so 1234.7 shows as 1234, while the label's %.0f
                        // rounds the same value to 1235.
                        activity.dayEnergy = meal.getDay_energy();
                        ((ProgressBar) activity.binding.progressCalories).setProgress((int) meal.getDay_energy());
                        ((TextView) activity.binding.txtCalories)
                                .setText(String.format("%.0f/%d Cal", Float.valueOf(meal.getDay_energy()),
                                Integer.valueOf(activity.preferences.getCalorieGoal())));
                        float dayCarbon = meal.getDay_carbon();
                        float carbonAndFat = meal.getDay_fat() + dayCarbon;
                        // macroTotal is carbs + fat + protein. With 100, 50 and 50 g it is 200,
                        // and the bar below gets 0.5, 0.25 and 0.25 in carbs, fat, protein order.
                        float macroTotal = meal.getDay_protein() + carbonAndFat;
                        ((TextView) activity.binding.txtCarbs)
                                .setText(String.format("%s %.1f g", activity.getString(2132017559),
                                Float.valueOf(meal.getDay_carbon())));
                        ((TextView) activity.binding.txtFat)
                                .setText(String.format("%s %.1f g", activity.getString(2132017615),
                                Float.valueOf(meal.getDay_fat())));
                        ((TextView) activity.binding.txtProtein)
                                .setText(String.format("%s %.1f g", activity.getString(2132017743),
                                Float.valueOf(meal.getDay_protein())));
                        // The zero check keeps 0/0 from producing NaN segments when no macros were
                        // logged.
                        if (macroTotal != 0.0F) {
                            ((StackedView) activity.binding.macroBar)
                                    .setProgress(new Float[]{meal.getDay_carbon() / macroTotal, meal.getDay_fat() / macroTotal,
                                    meal.getDay_protein() / macroTotal});
                        } else {
                            // Default split when nothing was eaten yet
                            ((StackedView) activity.binding.macroBar).setProgress(new Float[]{0.55F, 0.25F, 0.2F});
                        }
                        // Rows 0 to 8 are fed in a fixed order. Protein, fiber, potassium,
                        // saturated fat and sodium go in as they are, while vitamin A, vitamin C,
                        // calcium and iron are multiplied by fixed factors; for example, vitamin C
                        // 50 becomes 45.0.
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_protein(), 0);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_fiber(), 1);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_potassium(), 2);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_vitamin_a() * 9.0F, 3);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_vitamin_c() * 0.9F, 4);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_calcium() * 0.13F, 5);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_iron() * 0.18F, 6);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_saturated_fat(), 7);
                        activity.nutritionAdapter.setNutrientValue(meal.getDay_sodium(), 8);
                    } else {
                        activity.dayEnergy = 0.0F;
                    }
                    return;
                }
            default:
                {
                    DayMealEntry mealEntry = (DayMealEntry) value;
                    // A null entry leaves the adapter's previous list in place.
                    if (mealEntry != null) {
                        MealAdapter mealAdapter = activity.mealAdapter;
                        // stableIdBase is set from the day's date before the placeholders are
                        // built, so all four meals are created with it.
                        mealAdapter.stableIdBase = mealEntry.dayMeal.getDate();
                        ArrayList items = mealAdapter.items;
                        // Clearing first keeps the list at exactly four meals.
                        items.clear();
                        // One empty meal per slot, replaced below by the logged ones
                        String[] labels = mealAdapter.labels;
                        items.add(new Meal(mealAdapter.stableIdBase, 0, new ArrayList(), labels[0]));
                        items.add(new Meal(mealAdapter.stableIdBase, 1, new ArrayList(), labels[1]));
                        items.add(new Meal(mealAdapter.stableIdBase, 2, new ArrayList(), labels[2]));
                        items.add(new Meal(mealAdapter.stableIdBase, 3, new ArrayList(), labels[3]));
                        // Each logged meal overwrites the placeholder at its rep, so rep must be 0
                        // to 3 or set throws IndexOutOfBoundsException; if two meals share a rep,
                        // the later one wins.
                        for (Meal meal : (ArrayList<Meal>) mealEntry.meals) {
                            items.set(meal.getRep(), meal);
                        }
                        mealAdapter.refresh();
                    }
                    return;
                }
        }
    }
}
