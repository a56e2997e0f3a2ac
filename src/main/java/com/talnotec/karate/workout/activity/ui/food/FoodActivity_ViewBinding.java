/*
 * Binds a FoodActivity to its layout. The constructor finds the actual-intake stacked chart, two
 * recycler lists, the recipe bar chart, the day and macro text views, and the food progress bar
 * and its label under the given root. It casts each one and assigns it to the activity. It wires
 * the learn-more view's click to the activity's onClick. It also loads the arr_recipe string array
 * from the resources of the root view's context into the activity. unbind undoes only the click
 * wiring.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.StackedView;
import viewbinding.ButterKnifeUtils;

public class FoodActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear this view's listener. It is null after unbind.
     */
    public View learnMoreView;

    public FoodActivity_ViewBinding(final FoodActivity foodActivity, View view) {
        foodActivity.mChartActual = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.bar_chart_actual, "field 'mChartActual'"), R.id.bar_chart_actual, "field 'mChartActual'", StackedView.class);
        // The recommended chart is looked up and type-checked but not kept on the activity.
        StackedView chartRecommend = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.bar_chart_recommend, "field 'mChartRecommend'"), R.id.bar_chart_recommend, "field 'mChartRecommend'", StackedView.class);
        foodActivity.mRecipeList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.rc_recipes, "field 'mRecipeList'"), R.id.rc_recipes, "field 'mRecipeList'", RecyclerView.class);
        foodActivity.mNutritionList = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.rc_nutrition, "field 'mNutritionList'"), R.id.rc_nutrition, "field 'mNutritionList'", RecyclerView.class);
        foodActivity.mBarChartRecipe = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.bar_chart_food, "field 'mBarChartRecipe'"), R.id.bar_chart_food, "field 'mBarChartRecipe'", BarChart.class);
        foodActivity.mDayTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_day, "field 'mDayTime'"), R.id.txt_day, "field 'mDayTime'", TextView.class);
        foodActivity.mCarbohydrateValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_carb, "field 'mCarbohydrateValue'"), R.id.txt_carb, "field 'mCarbohydrateValue'", TextView.class);
        foodActivity.mProteinValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_protein, "field 'mProteinValue'"), R.id.txt_protein, "field 'mProteinValue'", TextView.class);
        foodActivity.mFatValue = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_fat, "field 'mFatValue'"), R.id.txt_fat, "field 'mFatValue'", TextView.class);
        foodActivity.mFoodProgress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.progress_food_horizontal, "field 'mFoodProgress'"), R.id.progress_food_horizontal, "field 'mFoodProgress'", ProgressBar.class);
        foodActivity.mFoodTextProgress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(view, R.id.txt_food_progress, "field 'mFoodTextProgress'"), R.id.txt_food_progress, "field 'mFoodTextProgress'", TextView.class);
        // The handler forwards the clicked view, so the activity's onClick receives this
        // learn-more view as its argument.
        View clickView = ButterKnifeUtils.findRequiredView(view, R.id.txt_learn_more, "method 'onClick'");
        this.learnMoreView = clickView;
        clickView.setOnClickListener(new LearnMoreClickListener(foodActivity));
        // This step is not a view lookup. The string array is read through the root view's context
        // and stored on the activity, and unbind leaves it untouched.
        Resources resources = view.getContext().getResources();
        foodActivity.recipes = resources.getStringArray(R.array.arr_recipe);
    }

    /**
     * Detaches and forgets only the learn-more listener. Every field assigned on the activity,
     * including recipes, keeps its value. A second call would throw a NullPointerException because
     * the reference is already null.
     */
    public void unbind() {
        this.learnMoreView.setOnClickListener(null);
        this.learnMoreView = null;
    }
}
