/*
 * Click handler set on AddFoodActivity's cancel view. Each click it handles runs onCancel on the
 * activity passed to its constructor, and the clicked view is ignored.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class CancelFoodClickListener extends DebouncingClickListener {
    public final AddFoodActivity activity;

    public CancelFoodClickListener(AddFoodActivity addFoodActivity) {
        this.activity = addFoodActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCancel();
    }
}
