/*
 * Binds HomeFragment to its layout. The constructor fills the plan list and food-progress text
 * fields by resource id. It then attaches a click listener to each of three views: the
 * custom-workout button, the food row and the week row. All three forward to the fragment's single
 * onClick, passing along the clicked view. The three views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.talnotec.karate.workout.activity.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.b_2;
import t2.c_2;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear the listener on each view.
     */
    public View customWorkoutView;
    public View foodView;
    public View weekView;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.mPlanRc = c_2.b(c_2.c(source, R.id.rc_plan, "field 'mPlanRc'"), R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
        target.mFoodTextProgress = c_2.b(c_2.c(source, R.id.txt_progress_food, "field 'mFoodTextProgress'"), R.id.txt_progress_food, "field 'mFoodTextProgress'", TextView.class);
        customWorkoutView = c_2.c(source, R.id.btn_custom_workout, "method 'onClick'");
        // Each view gets its own listener instance, but all of them end in the same onClick. The
        // fragment therefore has to tell the views apart by the View argument.
        customWorkoutView.setOnClickListener( new CustomWorkoutClickListener(target));
        foodView = c_2.c(source, R.id.ln_food, "method 'onClick'");
        foodView.setOnClickListener( new FoodClickListener(target));
        weekView = c_2.c(source, R.id.ln_week, "method 'onClick'");
        weekView.setOnClickListener( new WeekClickListener(target));
    }

    @Override
    public void unbind() {
        // Detaches all three listeners and nulls the fields. Call this once, because the fields
        // are null afterwards.
        customWorkoutView.setOnClickListener(null);
        customWorkoutView = null;
        foodView.setOnClickListener(null);
        foodView = null;
        weekView.setOnClickListener(null);
        weekView = null;
    }

    /**
     * Each of the three listener classes passes its view argument unchanged to the fragment's
     * onClick.
     */
    public static final class CustomWorkoutClickListener extends b_2 {
        private final HomeFragment fragment;

        CustomWorkoutClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(View p0) {
            this.fragment.onClick(p0);
        }
    }

    public static final class FoodClickListener extends b_2 {
        private final HomeFragment fragment;

        FoodClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(View p0) {
            this.fragment.onClick(p0);
        }
    }

    public static final class WeekClickListener extends  b_2 {
        private final HomeFragment fragment;

        WeekClickListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(View p0) {
            this.fragment.onClick(p0);
        }
    }
}
