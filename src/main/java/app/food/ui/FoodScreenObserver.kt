/*
 * Routes each LiveData emission to one of six screen updates chosen by kind. target is cast to
 * that screen's type on every call, so a mismatched pair throws ClassCastException. Kinds 1 and 3
 * ignore null values, and kind 2 only reports a count. Kinds 4 to 6 replace an adapter's backing
 * list in place and call notifyDataSetChanged. Kind 4 also recomputes the meal's calorie and macro
 * totals and writes them to two text views. Any kind outside 1 to 6 does nothing.
 */
package app.food.ui

import androidx.lifecycle.Observer
import android.util.Log
import android.widget.TextView
import com.talnotec.karate.workout.R
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity
import com.talnotec.karate.workout.activity.ui.food.FoodSearchActivity
import com.talnotec.karate.workout.activity.ui.food.LearnMoreActivity
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity
import com.talnotec.karate.workout.model.DayMeal
import com.talnotec.karate.workout.platform.model.Food

/**
 * The food screens' observers (kinds 1-6 of the merged app.firstsetup.ScreenUpdateObserver): 1 the
 * favourite flag of FoodDetailActivity, 2 the foods picked in FoodSearchActivity, 3 the day's
 * nutrients in LearnMoreActivity, 4 the foods of the meal in LogMealActivity, 5 My foods, 6 a
 * FoodListAdapter's list. The target must be of the kind's type.
 */
class FoodScreenObserver : Observer<Any?> {
    /**
     * Fixed at construction; it picks the branch and with it the expected types of both target and
     * the emitted value.
     */
    val kind: Int;
    val target: Any;

    constructor(target: Any, kind: Int) {
        this.kind = kind;
        this.target = target
    }

    override public fun onChanged(arg0: Any?) {
        when (kind) {
            1 -> {
                // A null value leaves both the favourite flag and the button icon unchanged.
                var favourite = arg0 as Boolean?;
                var t = target as FoodDetailActivity;
                if (favourite != null) {
                    if (favourite) {
                        // isFavourite keeps the activity's own state in step with the icon it
                        // shows.
                        t.isFavourite = true;
                        t.binding.btnFavourite.setImageResource(R.drawable.ic_star_filled_24);
                    } else {
                        t.isFavourite = false;
                        t.binding.btnFavourite.setImageResource(R.drawable.ic_star_border_24);
                    }
                }
            }
            2 -> {
                // Only the list size is used, to say how many items were added.
                var count = arg0 as List<*>;
                var t = target as FoodSearchActivity;
                // No toast is shown while the activity's toastHelper is null.
                var toast = t.toastHelper;
                if (toast != null) {
                    // Three picked foods give the text Added 3 items.
                    toast.show("Added " + count.size + " items");
                }
            }
            3 -> {
                // A day with no DayMeal row arrives as null and leaves every nutrient value
                // unchanged.
                var m0 = arg0 as DayMeal?;
                var t = target as LearnMoreActivity;
                if (m0 != null) {
                    // The second argument is the row index in the nutrient adapter, 0 to 8 in the
                    // order of these calls.
                    t.nutrientAdapter.setNutrientValue(m0.day_protein, 0);
                    t.nutrientAdapter.setNutrientValue(m0.day_fiber, 1);
                    t.nutrientAdapter.setNutrientValue(m0.day_potassium, 2);
                    // The vitamin A, vitamin C, calcium and iron values are multiplied by fixed
                    // factors before display, so these four rows show scaled numbers rather than
                    // the raw DayMeal fields.
                    t.nutrientAdapter.setNutrientValue(m0.day_vitamin_a * 9f, 3);
                    // For example, a day_vitamin_c of 50 is shown as 45, and a day_vitamin_a of
                    // 100 as 900.
                    t.nutrientAdapter.setNutrientValue(m0.day_vitamin_c * 0.9f, 4);
                    t.nutrientAdapter.setNutrientValue(m0.day_calcium * 0.13f, 5);
                    t.nutrientAdapter.setNutrientValue(m0.day_iron * 0.18f, 6);
                    t.nutrientAdapter.setNutrientValue(m0.day_saturated_fat, 7);
                    t.nutrientAdapter.setNutrientValue(m0.day_sodium, 8);
                    Log.d("HAHA", "Sodium =" + m0.day_sodium)
                }
            }
            4 -> {
                // A null emission fails this cast, because the target type is not nullable.
                val list = arg0 as MutableList<Food>;
                val t = target as LogMealActivity;
                val adapter = t.foodAdapter;
                // The cast to ArrayList assumes the adapter keeps a mutable list. The list is
                // cleared and refilled in place so the adapter keeps the same list instance.
                val items = adapter.data as ArrayList<Food>;
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                // The totals are reset before summing, because this runs on every emission and
                // would otherwise keep adding to the previous sums.
                t.totalCalories = 0f;
                t.totalFat = 0f;
                t.totalProtein = 0f;
                t.totalCarb = 0f;
                for (i in list.indices) {
                    // Every nutrient is multiplied by this scale, so a food logged at scale 2 adds
                    // twice its first serving.
                    var amount = list.get(i).scale
                    var food: Food? = list.get(i);
                    if (food != null) {
                        // Only the first serving is used, and a food with an empty servings list
                        // throws here.
                        var s = food.servings.get(0);
                        // A null nutrient in the serving is skipped instead of counting as zero,
                        // so the totals still add up when some values are missing.
                        if (s.carbohydrate != null) {
                            // For example, carbohydrate 20 at scale 1.5 adds 30 to totalCarb.
                            t.totalCarb += (s.carbohydrate)!!.toFloat() * amount;
                        }
                        if (s.protein != null) {
                            t.totalProtein += s.protein!!.toFloat() * amount;
                        }
                        if (s.fat != null) {
                            t.totalFat += s.fat!!.toFloat() * amount;
                        }
                        if (s.calories != null) {
                            t.totalCalories += s.calories!!.toFloat() * amount;
                        }
                    }
                }
                // mealEnergy takes the same calorie sum that textEnergy shows.
                t.mealEnergy = t.totalCalories
                // %.0f rounds, so a total of 512.6 shows as 513 Cal, after the localized energy
                // label.
                var energy = t.getText(R.string.energy).toString() + " : " + String.format(
                    "%.0f Cal",
                    t.totalCalories
                );
                (t.binding.textEnergy as TextView).text = energy;
                (t.binding.textMacros as TextView).text = String.format(
                    "Carb: %.1fg | Fat: %.1fg | Protein: %.1fg",
                    t.totalCarb,
                    t.totalFat,
                    t.totalProtein
                );
            }
            5 -> {
                val list = arg0 as List<Food>;
                val t = target as MyFoodActivity;
                val adapter = t.foodAdapter;
                val items = adapter.items;
                // The adapter's list is refilled in place, so it must be mutable, and it stays the
                // adapter's own list.
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            }
            6 -> {
                val list = arg0 as List<Food>;
                var t = target as FoodListAdapter;
                // The same in-place refill as kind 5, but on the FoodListAdapter passed as target.
                val items = t.items;
                items.clear();
                items.addAll(list);
                // The target is the adapter itself, so its own notifyDataSetChanged redraws the
                // list.
                t.notifyDataSetChanged();
            }
        }
    }
}
