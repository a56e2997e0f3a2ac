package app.food.ui;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity;
import com.talnotec.karate.workout.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import p.E0_2;
import p.u0_2;

/**
 * Item selection handler shared by several owners. The type picks how owner is cast, so owner and
 * type must match.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int type;

    public final Object owner;

    public SpinnerItemSelectedListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0:
                FoodDetailActivity foodDetailActivity = (FoodDetailActivity) this.owner;
                Food food = foodDetailActivity.food;
                // position indexes getServings() directly. It must lie within that list, or get()
                // throws.
                food.defaultServingIndex = position;
                Serving serving = food.getServings().get(position);
                foodDetailActivity.servingUnits = serving.getNumberOfUnits().floatValue();
                // The listener is detached while max and progress are set, so this programmatic
                // change does not reach the activity's seek bar callback. It is reattached
                // afterwards.
                foodDetailActivity.binding.servingSeekBar.setOnSeekBarChangeListener(null);
                // Max is units times 100, while progress below is units times 20 times scale. With
                // 2 units and scale 1, max is 200 and progress is 40.
                foodDetailActivity.binding.servingSeekBar.setMax(serving.getNumberOfUnits().intValue() * 100);
                foodDetailActivity.binding.txtServingAmount.setText(String.format("%.1f", Float.valueOf(serving.getNumberOfUnits().floatValue() * foodDetailActivity.food.scale)));
                foodDetailActivity.binding.txtFoodName.setText(foodDetailActivity.food.getName());
                // The animated setProgress overload only exists from API 24.
                if (Build.VERSION.SDK_INT >= 24) {
                    foodDetailActivity.binding.servingSeekBar.setProgress((int) (serving.getNumberOfUnits().intValue() * 20 * foodDetailActivity.food.scale), true);
                } else {
                    foodDetailActivity.binding.servingSeekBar.setProgress((int) (serving.getNumberOfUnits().intValue() * 20 * foodDetailActivity.food.scale));
                }
                foodDetailActivity.binding.servingSeekBar.setOnSeekBarChangeListener(foodDetailActivity);
                Log.d("HAHA", "Progress max = " + (serving.getNumberOfUnits().intValue() * 100) + " progress =" + (serving.getNumberOfUnits().intValue() * 20 * foodDetailActivity.food.scale));
                foodDetailActivity.binding.txtServingDescription.setText(serving.getServingDescription());
                if (serving.getCalories() != null) {
                    foodDetailActivity.calories = serving.getCalories().floatValue();
                    foodDetailActivity.binding.txtCaloriesValue.setText(serving.getCalories().toEngineeringString());
                    foodDetailActivity.binding.txtCalories.setText(String.format("%.1f Cal", Float.valueOf(foodDetailActivity.calories)));
                }
                if (serving.getCalcium() != null) {
                    // Calcium is read as an integer and multiplied by 13. The raw integer is also
                    // shown as the percent, so 10 gives "130 mg" and "10%".
                    float calciumMg = serving.getCalcium().intValue() * 13.0f;
                    foodDetailActivity.binding.txtCalcium.setText(foodDetailActivity.getString(R.string.calcium) + " " + String.format("%.0f mg", Float.valueOf(calciumMg)));
                    foodDetailActivity.binding.txtCalciumPercent.setText(serving.getCalcium().intValue() + "%");
                }
                // Any macro left null counts as 0 in the chart total.
                float fat = 0.0f;
                float protein;
                if (serving.getProtein() != null) {
                    protein = serving.getProtein().floatValue();
                    foodDetailActivity.binding.txtProtein.setText(foodDetailActivity.getString(R.string.protein) + " " + serving.getProtein().toEngineeringString() + " g");
                } else {
                    protein = 0.0f;
                }
                if (serving.getVitaminA() != null) {
                    float vitaminAMcg = serving.getVitaminA().floatValue() * 9.0f;
                    foodDetailActivity.binding.txtVitaminA.setText(foodDetailActivity.getString(R.string.vitamina) + " " + String.format("%.1f mcg", Float.valueOf(vitaminAMcg)));
                    foodDetailActivity.binding.txtVitaminAPercent.setText(serving.getVitaminA().intValue() + "%");
                }
                if (serving.getVitaminC() != null) {
                    float vitaminCMg = serving.getVitaminC().floatValue() * 0.9f;
                    foodDetailActivity.binding.txtVitaminC.setText(foodDetailActivity.getString(R.string.vitaminc) + " " + String.format("%.1f mg", Float.valueOf(vitaminCMg)));
                    foodDetailActivity.binding.txtVitaminCPercent.setText(serving.getVitaminC().intValue() + "%");
                }
                if (serving.getIron() != null) {
                    float ironMg = serving.getIron().floatValue() * 0.18f;
                    foodDetailActivity.binding.txtIron.setText(foodDetailActivity.getString(R.string.iron) + " " + String.format("%.1f mg", Float.valueOf(ironMg)));
                    foodDetailActivity.binding.txtIronPercent.setText(serving.getIron().intValue() + "%");
                }
                if (serving.getCholesterol() != null) {
                    foodDetailActivity.binding.txtCholesterol.setText(foodDetailActivity.getString(R.string.cholesterol) + " " + serving.getCholesterol().toEngineeringString() + " mg");
                    // Cholesterol percent is against 300. For example, 150 mg shows "50%".
                    foodDetailActivity.binding.txtCholesterolPercent.setText(String.format("%.0f", Float.valueOf((serving.getCholesterol().floatValue() * 100.0f) / 300.0f)) + "%");
                }
                float carbohydrate;
                if (serving.getCarbohydrate() != null) {
                    carbohydrate = serving.getCarbohydrate().floatValue();
                    // The label comes from a literal resource id instead of an R constant.
                    foodDetailActivity.binding.txtCarbohydrate.setText(foodDetailActivity.getString(2132017847) + " " + serving.getCarbohydrate().toEngineeringString() + " g");
                    // Carbohydrate percent is against 281.5, fat, fiber, trans fat and saturated
                    // fat against 79, sodium against 2500 and potassium against 5000.
                    foodDetailActivity.binding.txtCarbohydratePercent.setText(String.format("%.0f", Float.valueOf((serving.getCarbohydrate().floatValue() * 100.0f) / 281.5f)) + "%");
                } else {
                    carbohydrate = 0.0f;
                }
                if (serving.getFat() != null) {
                    fat = serving.getFat().floatValue();
                    foodDetailActivity.binding.txtFat.setText(foodDetailActivity.getString(2132017849) + " " + serving.getFat().toEngineeringString() + " g");
                    foodDetailActivity.binding.txtFatPercent.setText(String.format("%.0f", Float.valueOf((serving.getFat().floatValue() * 100.0f) / 79.0f)) + "%");
                }
                if (serving.getFiber() != null) {
                    foodDetailActivity.binding.txtFiber.setText(foodDetailActivity.getString(R.string.fiber) + " " + serving.getFiber().toEngineeringString() + " g");
                    foodDetailActivity.binding.txtFiberPercent.setText(String.format("%.0f", Float.valueOf((serving.getFiber().floatValue() * 100.0f) / 79.0f)) + "%");
                }
                if (serving.getTransFat() != null) {
                    foodDetailActivity.binding.txtTransFat.setText(foodDetailActivity.getString(R.string.trans_fat) + " " + serving.getTransFat().toEngineeringString() + " g");
                    // This second call overwrites the trans fat text set just above, so only the
                    // percent remains visible.
                    foodDetailActivity.binding.txtTransFat.setText(String.format("%.0f", Float.valueOf((serving.getTransFat().floatValue() * 100.0f) / 79.0f)) + "%");
                }
                if (serving.getSaturatedFat() != null) {
                    foodDetailActivity.binding.txtSaturatedFat.setText(foodDetailActivity.getString(R.string.saturated_fat) + " " + serving.getSaturatedFat().toEngineeringString() + " g");
                    foodDetailActivity.binding.txtSaturatedFatPercent.setText(String.format("%.0f", Float.valueOf((serving.getSaturatedFat().floatValue() * 100.0f) / 79.0f)) + "%");
                }
                if (serving.getSodium() != null) {
                    foodDetailActivity.binding.txtSodium.setText(foodDetailActivity.getString(R.string.sodium) + " " + serving.getSodium().toEngineeringString() + "g");
                    foodDetailActivity.binding.txtSodiumPercent.setText(String.format("%.0f", Float.valueOf((serving.getSodium().floatValue() * 100.0f) / 2500.0f)) + "%");
                }
                if (serving.getPotassium() != null) {
                    foodDetailActivity.binding.txtPotassium.setText(foodDetailActivity.getString(R.string.potassium) + " " + serving.getPotassium().toEngineeringString() + "g");
                    foodDetailActivity.binding.txtPotassiumPercent.setText(String.format("%.0f", Float.valueOf((serving.getPotassium().floatValue() * 100.0f) / 5000.0f)) + "%");
                }
                if (serving.getSugar() != null) {
                    foodDetailActivity.binding.txtSugar.setText(foodDetailActivity.getString(R.string.sugars) + " " + serving.getSugar().toEngineeringString() + "g");
                }
                // When carbohydrate, fat and protein are all missing or zero, total is 0 and every
                // chart share becomes NaN.
                float total = carbohydrate + fat + protein;
                foodDetailActivity.binding.macroChart.setProgress(new Float[]{carbohydrate / total, fat / total, protein / total});
                // Brands containing "custom" hide the brand row with INVISIBLE, 4, which keeps its
                // space. Any other brand shows it with VISIBLE, 0. A null brand name throws.
                if (food.getBrandName().contains("custom")) {
                    foodDetailActivity.binding.brandLayout.setVisibility(4);
                    return;
                } else {
                    foodDetailActivity.binding.brandLayout.setVisibility(0);
                    return;
                }
            case 2:
                // A negative position means no entry is selected, so nothing is done.
                if (position >= 0) {
                    DropDownPreference dropDownPreference = (DropDownPreference) this.owner;
                    String value = dropDownPreference.m0[position].toString();
                    // The value is stored only when it differs from the current one, which avoids
                    // redundant change callbacks.
                    if (!value.equals(dropDownPreference.n0)) {
                        dropDownPreference.O(value);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // -1 means no row is selected. The list may also be null when it is not showing.
                if (position != -1) {
                    u0_2 listView = ((E0_2) this.owner).c;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) this.owner).q(position);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.type) {
            case 0:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
