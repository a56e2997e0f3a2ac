/*
 * Binds a FoodDetailActivity to its layout. Under the given root view, the constructor finds the
 * unit spinner, the nutrition stacked chart, the food name, calories, the serving controls, and a
 * value view plus usually a percent view for each nutrient. It casts each one to its widget type
 * and assigns it to the activity's fields. Four views get click handlers (favorite, delete, cancel
 * and save), and each handler forwards to a matching activity method. The binding keeps those four
 * views so unbind can remove the handlers in the same order they were set.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.StackedView;
import viewbinding.ButterKnifeUtils;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * These four click targets are remembered for unbind. Each is non-null from construction until
     * unbind sets it to null.
     */
    public View favoriteView;
    public View deleteView;
    public View cancelView;
    public View saveView;

    /**
     * Assignments run in a fixed order. If a lookup or cast throws part way, the activity fields
     * assigned before it remain set while later ones are untouched.
     */
    public FoodDetailActivity_ViewBinding(final FoodDetailActivity foodDetailActivity, View view) {
        foodDetailActivity.mSpinnerUnit = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.spinner_unit, "field 'mSpinnerUnit'"), R.id.spinner_unit, "field 'mSpinnerUnit'", Spinner.class);
        // The bar_chart_actual id is also used by FoodActivity's binding. Here it is resolved
        // inside this activity's root view and fills mBarChartNutrition.
        foodDetailActivity.mBarChartNutrition = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.bar_chart_actual, "field 'mBarChartNutrition'"), R.id.bar_chart_actual, "field 'mBarChartNutrition'", StackedView.class);
        foodDetailActivity.mFoodName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        // Nutrients are bound as value/percent pairs. Vitamin A and C bind both values before both
        // percents, and the later nutrients bind value then percent, one after the other.
        foodDetailActivity.mVitaminAValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_vitamin_a_value, "field 'mVitaminAValue'"), R.id.txt_vitamin_a_value, "field 'mVitaminAValue'", TextView.class);
        foodDetailActivity.mVitaminCValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_vitamin_c_value, "field 'mVitaminCValue'"), R.id.txt_vitamin_c_value, "field 'mVitaminCValue'", TextView.class);
        foodDetailActivity.mVitaminAPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'"), R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'", TextView.class);
        foodDetailActivity.mVitaminCPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'"), R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'", TextView.class);
        foodDetailActivity.mCalciumValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_calcium_value, "field 'mCalciumValue'"), R.id.txt_calcium_value, "field 'mCalciumValue'", TextView.class);
        foodDetailActivity.mCalciumPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_calcium_percent, "field 'mCalciumPercent'"), R.id.txt_calcium_percent, "field 'mCalciumPercent'", TextView.class);
        foodDetailActivity.mTotalCarbohydrateValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'"), R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'", TextView.class);
        foodDetailActivity.mTotalCarbohydratePercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'"), R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'", TextView.class);
        foodDetailActivity.mCalories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        foodDetailActivity.mTotalFatValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_total_fat_value, "field 'mTotalFatValue'"), R.id.txt_total_fat_value, "field 'mTotalFatValue'", TextView.class);
        foodDetailActivity.mTotalFatPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_total_fat_percent, "field 'mTotalFatPercent'"), R.id.txt_total_fat_percent, "field 'mTotalFatPercent'", TextView.class);
        foodDetailActivity.mTotalProteinValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_total_protein_value, "field 'mTotalProteinValue'"), R.id.txt_total_protein_value, "field 'mTotalProteinValue'", TextView.class);
        foodDetailActivity.mCholesterolValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_cholesterol_value, "field 'mCholesterolValue'"), R.id.txt_cholesterol_value, "field 'mCholesterolValue'", TextView.class);
        foodDetailActivity.mCholesterolPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'"), R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'", TextView.class);
        foodDetailActivity.mIronValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_iron_value, "field 'mIronValue'"), R.id.txt_iron_value, "field 'mIronValue'", TextView.class);
        foodDetailActivity.mIronPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_iron_percent, "field 'mIronPercent'"), R.id.txt_iron_percent, "field 'mIronPercent'", TextView.class);
        // The trans fat value view is looked up and type-checked but not kept on the activity.
        TextView transFatValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_trans_fat_value, "field 'mTransFatValue'"), R.id.txt_trans_fat_value, "field 'mTransFatValue'", TextView.class);
        // Trans fat's percent view is stored as mTransPercent, even though its value view is only
        // checked and not kept.
        foodDetailActivity.mTransPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_trans_fat_percent, "field 'mTransPercent'"), R.id.txt_trans_fat_percent, "field 'mTransPercent'", TextView.class);
        foodDetailActivity.mSaturatedFatValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'"), R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'", TextView.class);
        foodDetailActivity.mSaturatedFatPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'"), R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'", TextView.class);
        foodDetailActivity.mPotassiumValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_potassium_value, "field 'mPotassiumValue'"), R.id.txt_potassium_value, "field 'mPotassiumValue'", TextView.class);
        foodDetailActivity.mPotassiumPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_potassium_percent, "field 'mPotassiumPercent'"), R.id.txt_potassium_percent, "field 'mPotassiumPercent'", TextView.class);
        foodDetailActivity.mSodiumValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_sodium_value, "field 'mSodiumValue'"), R.id.txt_sodium_value, "field 'mSodiumValue'", TextView.class);
        foodDetailActivity.mSodiumPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_sodium_percent, "field 'mSodiumPercent'"), R.id.txt_sodium_percent, "field 'mSodiumPercent'", TextView.class);
        foodDetailActivity.mFiberValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_fiber_value, "field 'mFiberValue'"), R.id.txt_fiber_value, "field 'mFiberValue'", TextView.class);
        foodDetailActivity.mFiberPercent = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_fiber_percent, "field 'mFiberPercent'"), R.id.txt_fiber_percent, "field 'mFiberPercent'", TextView.class);
        // Sugar gets a value view only, and no percent view is bound for it here.
        foodDetailActivity.mSugarValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_sugar_value, "field 'mSugarValue'"), R.id.txt_sugar_value, "field 'mSugarValue'", TextView.class);
        // Serving size, power fat, the serving seek bar and the serving and calorie-scale labels
        // are only assigned; this binding attaches no listeners to them.
        foodDetailActivity.mServingSize = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_serving_size, "field 'mServingSize'"), R.id.txt_serving_size, "field 'mServingSize'", TextView.class);
        // The favorite image is both a field and a click target. A single lookup result is cast
        // for mFavorite, while the binding keeps the same View instance, so the listener sits on
        // the very object the activity holds. The label names both the field and the method.
        View clickView = ButterKnifeUtils.findRequiredView(view, R.id.img_favorite, "field 'mFavorite' and method 'changeFavorite'");
        foodDetailActivity.mFavorite = ButterKnifeUtils.castView(clickView, R.id.img_favorite, "field 'mFavorite'", ImageView.class);
        this.favoriteView = clickView;
        clickView.setOnClickListener(new FavoriteClickListener(foodDetailActivity));
        foodDetailActivity.mPowerFat = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_power_fat, "field 'mPowerFat'"), R.id.txt_power_fat, "field 'mPowerFat'", TextView.class);
        // The seek bar is just stored here, and any change listener for it would have to be set by
        // the activity itself.
        foodDetailActivity.mServingBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.seekBar, "field 'mServingBar'"), R.id.seekBar, "field 'mServingBar'", SeekBar.class);
        foodDetailActivity.mServingValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_serving_value, "field 'mServingValue'"), R.id.txt_serving_value, "field 'mServingValue'", TextView.class);
        foodDetailActivity.mCalorieScale = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_calories_scale, "field 'mCalorieScale'"), R.id.txt_calories_scale, "field 'mCalorieScale'", TextView.class);
        // The delete view follows the same pattern as favorite: one lookup serves both the mDelete
        // field and the delete click handler, and the uncast View is kept for unbind.
        clickView = ButterKnifeUtils.findRequiredView(view, R.id.txt_delete, "field 'mDelete' and method 'deleteFood'");
        foodDetailActivity.mDelete = ButterKnifeUtils.castView(clickView, R.id.txt_delete, "field 'mDelete'", TextView.class);
        this.deleteView = clickView;
        clickView.setOnClickListener(new DeleteClickListener(foodDetailActivity));
        // Cancel and save are pure click targets with no activity field, so the uncast View is all
        // the binding needs.
        clickView = ButterKnifeUtils.findRequiredView(view, R.id.txt_cancel, "method 'cancelFood'");
        this.cancelView = clickView;
        clickView.setOnClickListener(new CancelClickListener(foodDetailActivity));
        // The txt_save and txt_cancel ids are also used by AddFoodActivity's binding. Here they
        // resolve inside this activity's root and route to saveFood and cancelFood.
        clickView = ButterKnifeUtils.findRequiredView(view, R.id.txt_save, "method 'saveFood'");
        this.saveView = clickView;
        clickView.setOnClickListener(new SaveClickListener(foodDetailActivity));
    }

    /**
     * Removes the four listeners in the order they were set and nulls the binding's references.
     * The activity keeps its own fields, including mFavorite and mDelete, which still point to the
     * same views. A second call would hit a null reference and throw.
     */
    public void unbind() {
        this.favoriteView.setOnClickListener(null);
        this.favoriteView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
