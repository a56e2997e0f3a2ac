/*
 * Shows one food parsed from the FOOD_ITEM JSON: its serving choices, its nutrients, and a portion
 * scale set with the seek bar. onCreate binds the views, fills the spinner with the serving
 * descriptions, and calls onItemSelected directly for the food's default serving. onItemSelected
 * writes that serving's values and resets the seek bar. onProgressChanged then turns user drags
 * into food.scale and updates the amount and calorie texts. The star, save, cancel and delete
 * buttons all use FoodDetailClickListener, with modes 0 to 3.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.StackedView;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

import app.food.ui.FoodDetailClickListener;
import app.food.ui.FoodScreenObserver;
import app.food.ui.FoodViewModel;

/**
 * One food (extra FOOD_ITEM, the Food as JSON): its nutrients per serving, the serving picked in
 * the spinner and the portion on the seek bar; the star marks it a favourite; save returns it
 * (OPTION 1), cancel (5), delete (4). OPTION 3 opens it from a logged meal, where it can be deleted.
 */
public class FoodDetailActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, SeekBar.OnSeekBarChangeListener {
    public Binding binding;
    public FoodViewModel viewModel;
    public Food food;
    /**
     * Starts from the parsed food's flag. For a stored food, observer mode 1 then follows the
     * database value.
     */
    public boolean isFavourite;
    /**
     * The selected serving's unit count, set by onItemSelected and read by onProgressChanged; 0
     * makes the seek bar be ignored.
     */
    public float servingUnits;
    /**
     * The selected serving's calories before scaling; the scaled text is worked out from it.
     */
    public float calories;

    /** The views the screen fills. */
    public static final class Binding {
        public SeekBar servingSeekBar;
        public Spinner spinnerUnit;
        public TextView txtServingAmount, txtFoodName, txtServingDescription, txtCaloriesValue, txtCalories;
        public TextView txtCalcium, txtCalciumPercent, txtProtein, txtVitaminA, txtVitaminAPercent, txtVitaminC, txtVitaminCPercent;
        public TextView txtIron, txtIronPercent, txtCholesterol, txtCholesterolPercent, txtCarbohydrate, txtCarbohydratePercent;
        public TextView txtFat, txtFatPercent, txtFiber, txtFiberPercent, txtTransFat, txtSaturatedFat, txtSaturatedFatPercent;
        public TextView txtSodium, txtSodiumPercent, txtPotassium, txtPotassiumPercent, txtSugar;
        public StackedView macroChart;
        public View brandLayout;
        public ImageView btnFavourite;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        binding = new Binding();
        binding.servingSeekBar = findViewById(R.id.seek);
        binding.spinnerUnit = findViewById(R.id.spinner_unit);
        binding.txtServingAmount = findViewById(R.id.txt_serving_value);
        binding.txtFoodName = findViewById(R.id.txt_food_name);
        binding.txtServingDescription = findViewById(R.id.txt_serving_size);
        binding.txtCaloriesValue = findViewById(R.id.txt_calories);
        binding.txtCalories = findViewById(R.id.txt_calories_scale);
        binding.txtCalcium = findViewById(R.id.txt_calcium_value);
        binding.txtCalciumPercent = findViewById(R.id.txt_calcium_percent);
        binding.txtProtein = findViewById(R.id.txt_total_protein_value);
        binding.txtVitaminA = findViewById(R.id.txt_vitamin_a_value);
        binding.txtVitaminAPercent = findViewById(R.id.txt_vitamin_a_percent);
        binding.txtVitaminC = findViewById(R.id.txt_vitamin_c_value);
        binding.txtVitaminCPercent = findViewById(R.id.txt_vitamin_c_percent);
        binding.txtIron = findViewById(R.id.txt_iron_value);
        binding.txtIronPercent = findViewById(R.id.txt_iron_percent);
        binding.txtCholesterol = findViewById(R.id.txt_cholesterol_value);
        binding.txtCholesterolPercent = findViewById(R.id.txt_cholesterol_percent);
        binding.txtCarbohydrate = findViewById(R.id.txt_total_carbohydrate_value);
        binding.txtCarbohydratePercent = findViewById(R.id.txt_total_carbohydrate_percent);
        binding.txtFat = findViewById(R.id.txt_total_fat_value);
        binding.txtFatPercent = findViewById(R.id.txt_total_fat_percent);
        binding.txtFiber = findViewById(R.id.txt_fiber_value);
        binding.txtFiberPercent = findViewById(R.id.txt_fiber_percent);
        binding.txtTransFat = findViewById(R.id.txt_trans_fat_value);
        binding.txtSaturatedFat = findViewById(R.id.txt_saturated_fat_value);
        binding.txtSaturatedFatPercent = findViewById(R.id.txt_saturated_fat_percent);
        binding.txtSodium = findViewById(R.id.txt_sodium_value);
        binding.txtSodiumPercent = findViewById(R.id.txt_sodium_percent);
        binding.txtPotassium = findViewById(R.id.txt_potassium_value);
        binding.txtPotassiumPercent = findViewById(R.id.txt_potassium_percent);
        binding.txtSugar = findViewById(R.id.txt_sugar_value);
        binding.macroChart = findViewById(R.id.bar_chart_actual);
        binding.brandLayout = findViewById(R.id.txt_power_fat);
        binding.btnFavourite = findViewById(R.id.img_favorite);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);

        Bundle extras = getIntent().getExtras();
        // Assumes the extras and FOOD_ITEM are present. With no extras, getString is called on
        // null and throws.
        food = new Gson().fromJson(extras.getString("FOOD_ITEM"), Food.class);
        // OPTION defaults to 2 when it is missing.
        int option = extras.getInt("OPTION", 2);
        isFavourite = food.isFavorite;
        binding.btnFavourite.setImageResource(isFavourite ? R.drawable.ic_star_filled_24 : R.drawable.ic_star_border_24);
        // A food not saved yet (a search result) has no row whose star could be kept.
        if (food.getId() != null) {
            viewModel.dao.isFavorite(food.getId()).observe(this, new FoodScreenObserver(this, 1));
        }
        List<String> units = new ArrayList<>();
        // Spinner position i is servings index i; onItemSelected relies on this.
        for (Serving serving : food.getServings()) {
            units.add(serving.getServingDescription());
        }
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        binding.spinnerUnit.setAdapter(unitAdapter);
        binding.spinnerUnit.setSelection(food.defaultServingIndex);
        binding.spinnerUnit.setOnItemSelectedListener(this);
        // The direct call fills the screen now. If the spinner later reports the same position,
        // the same values are simply written again.
        onItemSelected(binding.spinnerUnit, null, food.defaultServingIndex, 0);

        binding.btnFavourite.setOnClickListener(new FoodDetailClickListener(this, 0));
        findViewById(R.id.txt_save).setOnClickListener(new FoodDetailClickListener(this, 1));
        findViewById(R.id.txt_cancel).setOnClickListener(new FoodDetailClickListener(this, 2));
        findViewById(R.id.txt_delete).setOnClickListener(new FoodDetailClickListener(this, 3));
        // The delete button is shown only for OPTION 3.
        findViewById(R.id.txt_delete).setVisibility(option == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * The serving picked in the spinner: its nutrients, the macro split and the seek bar's range.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        FoodDetailActivity foodDetailActivity = this;
        Food food = foodDetailActivity.food;
        // position indexes getServings() directly. It must lie within that list, or get()
        // throws.
        food.defaultServingIndex = position;
        Serving serving = food.getServings().get(position);
        // Kept so onProgressChanged can turn progress back into a scale.
        foodDetailActivity.servingUnits = serving.getNumberOfUnits().floatValue();
        // The listener is detached while max and progress are set, so this programmatic
        // change does not reach the activity's seek bar callback. It is reattached
        // afterwards.
        foodDetailActivity.binding.servingSeekBar.setOnSeekBarChangeListener(null);
        // Max is units times 100, while progress below is units times 20 times scale. With
        // 2 units and scale 1, max is 200 and progress is 40.
        foodDetailActivity.binding.servingSeekBar.setMax((int) (serving.getNumberOfUnits().floatValue() * 100));
        // Shows units × scale: with 2 units and scale 1.5 the text is "3.0".
        foodDetailActivity.binding.txtServingAmount.setText(String.format("%.1f", Float.valueOf(serving.getNumberOfUnits().floatValue() * foodDetailActivity.food.scale)));
        foodDetailActivity.binding.txtFoodName.setText(foodDetailActivity.food.getName());
        // The animated setProgress overload only exists from API 24.
        if (Build.VERSION.SDK_INT >= 24) {
            foodDetailActivity.binding.servingSeekBar.setProgress((int) (serving.getNumberOfUnits().floatValue() * 20 * foodDetailActivity.food.scale), true);
        } else {
            foodDetailActivity.binding.servingSeekBar.setProgress((int) (serving.getNumberOfUnits().floatValue() * 20 * foodDetailActivity.food.scale));
        }
        foodDetailActivity.binding.servingSeekBar.setOnSeekBarChangeListener(foodDetailActivity);
        // The log uses intValue, so fractional unit counts are cut off here; only the log is
        // affected.
        Log.d("HAHA", "Progress max = " + (serving.getNumberOfUnits().intValue() * 100) + " progress =" + (serving.getNumberOfUnits().intValue() * 20 * foodDetailActivity.food.scale));
        foodDetailActivity.binding.txtServingDescription.setText(serving.getServingDescription());
        if (serving.getCalories() != null) {
            // Stored without scaling; the second text below shows calories × scale.
            foodDetailActivity.calories = serving.getCalories().floatValue();
            foodDetailActivity.binding.txtCaloriesValue.setText(serving.getCalories().toEngineeringString());
            foodDetailActivity.binding.txtCalories.setText(String.format("%.1f Cal", Float.valueOf(foodDetailActivity.calories * foodDetailActivity.food.scale)));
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
            // Vitamin A is multiplied by 9: a value of 10 shows "90.0 mcg" and "10%".
            float vitaminAMcg = serving.getVitaminA().floatValue() * 9.0f;
            foodDetailActivity.binding.txtVitaminA.setText(foodDetailActivity.getString(R.string.vitamina) + " " + String.format("%.1f mcg", Float.valueOf(vitaminAMcg)));
            foodDetailActivity.binding.txtVitaminAPercent.setText(serving.getVitaminA().intValue() + "%");
        }
        if (serving.getVitaminC() != null) {
            // Vitamin C is multiplied by 0.9: a value of 50 shows "45.0 mg" and "50%".
            float vitaminCMg = serving.getVitaminC().floatValue() * 0.9f;
            foodDetailActivity.binding.txtVitaminC.setText(foodDetailActivity.getString(R.string.vitaminc) + " " + String.format("%.1f mg", Float.valueOf(vitaminCMg)));
            foodDetailActivity.binding.txtVitaminCPercent.setText(serving.getVitaminC().intValue() + "%");
        }
        if (serving.getIron() != null) {
            // Iron is multiplied by 0.18: a value of 20 shows "3.6 mg" and "20%".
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
            // The label uses the same literal resource id pattern as the carbohydrate label.
            foodDetailActivity.binding.txtFat.setText(foodDetailActivity.getString(2132017849) + " " + serving.getFat().toEngineeringString() + " g");
            // Against 79, a fat value of 15.8 g shows "20%".
            foodDetailActivity.binding.txtFatPercent.setText(String.format("%.0f", Float.valueOf((serving.getFat().floatValue() * 100.0f) / 79.0f)) + "%");
        }
        if (serving.getFiber() != null) {
            foodDetailActivity.binding.txtFiber.setText(foodDetailActivity.getString(R.string.fiber) + " " + serving.getFiber().toEngineeringString() + " g");
            // Fiber uses the same base of 79, so 7.9 g shows "10%".
            foodDetailActivity.binding.txtFiberPercent.setText(String.format("%.0f", Float.valueOf((serving.getFiber().floatValue() * 100.0f) / 79.0f)) + "%");
        }
        if (serving.getTransFat() != null) {
            foodDetailActivity.binding.txtTransFat.setText(foodDetailActivity.getString(R.string.trans_fat) + " " + serving.getTransFat().toEngineeringString() + " g");
            // This second call appends the percent to the trans fat text set just above.
            foodDetailActivity.binding.txtTransFat.append(" " + String.format("%.0f", Float.valueOf((serving.getTransFat().floatValue() * 100.0f) / 79.0f)) + "%");
        }
        if (serving.getSaturatedFat() != null) {
            foodDetailActivity.binding.txtSaturatedFat.setText(foodDetailActivity.getString(R.string.saturated_fat) + " " + serving.getSaturatedFat().toEngineeringString() + " g");
            foodDetailActivity.binding.txtSaturatedFatPercent.setText(String.format("%.0f", Float.valueOf((serving.getSaturatedFat().floatValue() * 100.0f) / 79.0f)) + "%");
        }
        if (serving.getSodium() != null) {
            // Against 2500, a sodium value of 250 shows "10%". The unit is added with no space
            // before it.
            foodDetailActivity.binding.txtSodium.setText(foodDetailActivity.getString(R.string.sodium) + " " + serving.getSodium().toEngineeringString() + "g");
            foodDetailActivity.binding.txtSodiumPercent.setText(String.format("%.0f", Float.valueOf((serving.getSodium().floatValue() * 100.0f) / 2500.0f)) + "%");
        }
        if (serving.getPotassium() != null) {
            foodDetailActivity.binding.txtPotassium.setText(foodDetailActivity.getString(R.string.potassium) + " " + serving.getPotassium().toEngineeringString() + "g");
            // Against 5000, a potassium value of 500 shows "10%".
            foodDetailActivity.binding.txtPotassiumPercent.setText(String.format("%.0f", Float.valueOf((serving.getPotassium().floatValue() * 100.0f) / 5000.0f)) + "%");
        }
        if (serving.getSugar() != null) {
            // Sugar gets no percent.
            foodDetailActivity.binding.txtSugar.setText(foodDetailActivity.getString(R.string.sugars) + " " + serving.getSugar().toEngineeringString() + "g");
        }
        // When carbohydrate, fat and protein are all missing or zero, total is 0 and every
        // chart share becomes NaN.
        float total = carbohydrate + fat + protein;
        // The three shares add up to 1: carbohydrate 30, fat 10 and protein 10 give a total of 50
        // and shares of 0.6, 0.2 and 0.2.
        foodDetailActivity.binding.macroChart.setProgress(new Float[]{carbohydrate / total, fat / total, protein / total});
        // Brands containing "custom" hide the brand row with INVISIBLE, 4, which keeps its
        // space. Any other brand shows it with VISIBLE, 0. A null brand name shows it too.
        if (food.getBrandName() != null && food.getBrandName().contains("custom")) {
            foodDetailActivity.binding.brandLayout.setVisibility(4);
            return;
        } else {
            foodDetailActivity.binding.brandLayout.setVisibility(0);
            return;
        }    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The portion: progress is units times 20 per serving, so the scale is progress over that.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores programmatic changes, and a unit count of 0 or less, which would divide by zero
        // below.
        if (!fromUser || servingUnits <= 0) {
            return;
        }
        // With 2 units and progress 60, scale is 60 / 40 = 1.5. At the maximum of 200 the scale is
        // 5.
        food.scale = progress / (servingUnits * 20f);
        // 2 units at scale 1.5 show "3.0".
        binding.txtServingAmount.setText(String.format("%.1f", servingUnits * food.scale));
        // 100 calories at scale 1.5 show "150.0 Cal".
        binding.txtCalories.setText(String.format("%.1f Cal", calories * food.scale));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
