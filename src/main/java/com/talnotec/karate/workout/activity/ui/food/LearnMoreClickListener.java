/*
 * Butter Knife's debouncing base class drops a repeat click that arrives before the previous one
 * has finished and routes the rest to doClick. doClick hands the clicked view to FoodActivity's
 * onClick.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LearnMoreClickListener extends DebouncingOnClickListener {
    public final FoodActivity activity;

    public LearnMoreClickListener(FoodActivity foodActivity) {
        this.activity = foodActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
