/*
 * Click handler set on FoodDetailActivity's delete view. Each click it handles calls the
 * activity's deleteFood, and the view passed to doClick is not used.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class DeleteClickListener extends DebouncingClickListener {
    public final FoodDetailActivity activity;

    public DeleteClickListener(FoodDetailActivity foodDetailActivity) {
        this.activity = foodDetailActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.deleteFood();
    }
}
