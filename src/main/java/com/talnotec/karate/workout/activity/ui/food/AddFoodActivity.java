/*
 * Builds the screen for creating or editing a food the user enters by hand. onCreate fills a
 * hand-made Binding with the form's views and reads OPTION from the extras. When OPTION is 3 it
 * parses FOOD_ITEM with Gson and prefills the name and calories. The nutrients checkbox switches
 * between the nutrient fields and a hint. AddFoodButtonListener instances, which receive this
 * activity, handle save and cancel, and KeyboardVisibilityListener watches the content root's
 * layout.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import app.food.ui.AddFoodButtonListener;
import app.food.ui.FoodViewModel;
import app.food.ui.KeyboardVisibilityListener;
import storage.AdHelper;

/**
 * The user's own food: a name, calories per serving and, behind the nutrients box, the other
 * nutrients. OPTION 3 edits the food given as FOOD_ITEM instead of making a new one.
 */
public class AddFoodActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Filled once in onCreate; the listeners read the form fields through it.
     */
    public Binding binding;
    public FoodViewModel viewModel;
    public AdHelper preferences;
    public Food food;
    /**
     * 0 when the intent has no extras; only 3 changes behaviour here.
     */
    public int option;

    /** The views the screen's listeners read. */
    public static final class Binding {
        public EditText edtName, edtCalories, edtCarbohydrate, edtProtein, edtFat, edtSaturatedFat, edtTransFat;
        public EditText edtFiber, edtSugar, edtCholesterol, edtPotassium, edtVitaminA, edtVitaminC, edtCalcium, edtIron, edtSodium;
        public CheckBox checkBoxNutrient;
        public View checkedLayout;
        public View uncheckedLayout;
        public View bottomBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        binding = new Binding();
        binding.edtName = findViewById(R.id.editTextFoodName);
        binding.edtCalories = findViewById(R.id.edt_calories);
        binding.edtCarbohydrate = findViewById(R.id.edt_carbohydrate);
        binding.edtProtein = findViewById(R.id.edt_protein);
        binding.edtFat = findViewById(R.id.edt_fat);
        binding.edtSaturatedFat = findViewById(R.id.edt_saturated_fat);
        binding.edtTransFat = findViewById(R.id.edt_trans_fat);
        binding.edtFiber = findViewById(R.id.edt_fiber);
        binding.edtSugar = findViewById(R.id.edt_sugar);
        binding.edtCholesterol = findViewById(R.id.edt_cholesterol);
        binding.edtPotassium = findViewById(R.id.edt_potassium);
        binding.edtVitaminA = findViewById(R.id.edt_vitamin_a);
        binding.edtVitaminC = findViewById(R.id.edt_vitamin_c);
        binding.edtCalcium = findViewById(R.id.edt_calcium);
        binding.edtIron = findViewById(R.id.edt_iron);
        binding.edtSodium = findViewById(R.id.edt_sodium);
        binding.checkBoxNutrient = findViewById(R.id.checkBoxNutrient);
        binding.checkedLayout = findViewById(R.id.ln_nutrient);
        binding.uncheckedLayout = findViewById(R.id.txt_nutrient_hint);
        binding.bottomBar = findViewById(R.id.ln_bottom_bar);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        preferences = AdHelper.getInstance(this);

        Bundle extras = getIntent().getExtras();
        option = extras == null ? 0 : extras.getInt("OPTION", 0);
        if (option == 3) {
            // The parsed food is kept in the food field, so the edit works on this object.
            food = new Gson().fromJson(extras.getString("FOOD_ITEM"), Food.class);
            // Only the first serving is prefilled, so a food with an empty servings list throws
            // here.
            Serving serving = food.getServings().get(0);
            binding.edtName.setText(food.getName());
            // toPlainString writes the number without an exponent, so the field holds plain
            // digits.
            binding.edtCalories.setText(serving.getCalories().toPlainString());
        }
        binding.checkBoxNutrient.setOnCheckedChangeListener(this);
        // Calling the method directly with false shows the hint and hides the nutrient fields at
        // start, whatever state the checkbox has. Setting the listener alone does not call it.
        onCheckedChanged(binding.checkBoxNutrient, false);
        // Both buttons use the same listener class: mode 0 saves and mode 1 cancels.
        findViewById(R.id.txt_save).setOnClickListener(new AddFoodButtonListener(this, 0));
        findViewById(R.id.txt_cancel).setOnClickListener(new AddFoodButtonListener(this, 1));
        View root = findViewById(android.R.id.content);
        // A global layout listener fires on every layout pass of the tree, such as when the
        // keyboard resizes the window.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, root));
    }

    /** Exactly one of the two layouts is visible after each change. */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean validating) {
        // validating carries the checkbox's checked state; true shows the nutrient fields.
        if (validating) {
            binding.checkedLayout.setVisibility(View.VISIBLE);
            binding.uncheckedLayout.setVisibility(View.GONE);
        } else {
            binding.uncheckedLayout.setVisibility(View.VISIBLE);
            binding.checkedLayout.setVisibility(View.GONE);
        }
    }
}
