/*
 * Click handler on FoodDetailActivity's save view. Each click it handles calls saveFood on the
 * activity given to the constructor, and the clicked view is unused.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class SaveClickListener extends DebouncingClickListener {
    public final FoodDetailActivity activity;

    public SaveClickListener(FoodDetailActivity foodDetailActivity) {
        this.activity = foodDetailActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.saveFood();
    }
}
