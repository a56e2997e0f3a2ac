/*
 * Click handler on AddFoodActivity's save view. It forwards each click it handles to the
 * activity's onSaveFood and ignores which view was clicked.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class SaveFoodClickListener extends DebouncingClickListener {
    public final AddFoodActivity activity;

    public SaveFoodClickListener(AddFoodActivity addFoodActivity) {
        this.activity = addFoodActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onSaveFood();
    }
}
