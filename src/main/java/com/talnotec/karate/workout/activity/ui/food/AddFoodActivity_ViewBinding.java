/*
 * Connects an AddFoodActivity to its inflated layout. The constructor finds the food name input,
 * fifteen nutrient inputs, the nutrient checkbox, the nutrient container and the ad banner under
 * the given root view. It casts each one to its widget type and writes it directly into the
 * activity's fields. It then attaches click handlers to the save and cancel views that call back
 * into the activity. It keeps those two views so unbind can later detach the handlers.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;
import viewbinding.ButterKnifeUtils;

public class AddFoodActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the view and clear its listener. It is non-null from
     * construction until unbind sets it to null.
     */
    public View saveView;
    public View cancelView;

    /**
     * The root view is the one searched. Each lookup passes a label naming the activity field or
     * handler method it serves. The activity's fields are filled in place, and nothing is
     * returned.
     */
    public AddFoodActivity_ViewBinding(final AddFoodActivity addFoodActivity, View view) {
        addFoodActivity.mFoodName = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.editTextFoodName, "field 'mFoodName'"), R.id.editTextFoodName, "field 'mFoodName'", EditText.class);
        addFoodActivity.edtCalories = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_calories, "field 'edtCalories'"), R.id.edt_calories, "field 'edtCalories'", EditText.class);
        addFoodActivity.edtFat = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_fat, "field 'edtFat'"), R.id.edt_fat, "field 'edtFat'", EditText.class);
        addFoodActivity.edtCalcium = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_calcium, "field 'edtCalcium'"), R.id.edt_calcium, "field 'edtCalcium'", EditText.class);
        addFoodActivity.edtCarbohydrate = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_carbohydrate, "field 'edtCarbohydrate'"), R.id.edt_carbohydrate, "field 'edtCarbohydrate'", EditText.class);
        addFoodActivity.edtCholesterol = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_cholesterol, "field 'edtCholesterol'"), R.id.edt_cholesterol, "field 'edtCholesterol'", EditText.class);
        addFoodActivity.edtFiber = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_fiber, "field 'edtFiber'"), R.id.edt_fiber, "field 'edtFiber'", EditText.class);
        addFoodActivity.edtTransFat = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_trans_fat, "field 'edtTransFat'"), R.id.edt_trans_fat, "field 'edtTransFat'", EditText.class);
        addFoodActivity.edtSaturatedFat = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_saturated_fat, "field 'edtSaturatedFat'"), R.id.edt_saturated_fat, "field 'edtSaturatedFat'", EditText.class);
        addFoodActivity.edtSugar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_sugar, "field 'edtSugar'"), R.id.edt_sugar, "field 'edtSugar'", EditText.class);
        addFoodActivity.edtSodium = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_sodium, "field 'edtSodium'"), R.id.edt_sodium, "field 'edtSodium'", EditText.class);
        addFoodActivity.edtPotassium = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_potassium, "field 'edtPotassium'"), R.id.edt_potassium, "field 'edtPotassium'", EditText.class);
        addFoodActivity.edtProtein = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_protein, "field 'edtProtein'"), R.id.edt_protein, "field 'edtProtein'", EditText.class);
        addFoodActivity.edtVitaminA = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_vitamin_a, "field 'edtVitaminA'"), R.id.edt_vitamin_a, "field 'edtVitaminA'", EditText.class);
        addFoodActivity.edtVitaminC = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_vitamin_c, "field 'edtVitaminC'"), R.id.edt_vitamin_c, "field 'edtVitaminC'", EditText.class);
        addFoodActivity.edtIron = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.edt_iron, "field 'edtIron'"), R.id.edt_iron, "field 'edtIron'", EditText.class);
        addFoodActivity.mCheckboxNutrient = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.checkBoxNutrient, "field 'mCheckboxNutrient'"), R.id.checkBoxNutrient, "field 'mCheckboxNutrient'", CheckBox.class);
        // There is no cast here: the nutrient container is stored as a plain View, so the activity
        // field it fills must be declared as View or a supertype of it.
        addFoodActivity.mNutrientLayout = ButterKnifeUtils.findRequiredView(view, R.id.ln_nutrient, "field 'mNutrientLayout'");
        addFoodActivity.mAdBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // The same local is reused for both click targets. Each view is stored on the binding
        // before its listener is set, so unbind can find it again.
        View clickView = ButterKnifeUtils.findRequiredView(view, R.id.txt_save, "method 'onSaveFood'");
        this.saveView = clickView;
        // Clicks on the save view reach addFoodActivity.onSaveFood through SaveFoodClickListener.
        clickView.setOnClickListener(new SaveFoodClickListener(addFoodActivity));
        clickView = ButterKnifeUtils.findRequiredView(view, R.id.txt_cancel, "method 'onCancel'");
        this.cancelView = clickView;
        // Clicks on the cancel view reach addFoodActivity.onCancel through
        // CancelFoodClickListener.
        clickView.setOnClickListener(new CancelFoodClickListener(addFoodActivity));
    }

    /**
     * Detaches both handlers and drops the binding's references, while the widget fields already
     * set on the activity keep their values. Both fields are null afterwards, so a second call
     * would throw a NullPointerException.
     */
    public void unbind() {
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
