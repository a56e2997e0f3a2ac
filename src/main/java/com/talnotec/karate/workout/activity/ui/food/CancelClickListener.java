/*
 * Click handler set on FoodDetailActivity's cancel view. Each click it handles calls cancelFood on
 * the activity given to its constructor, and the clicked view is ignored.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class CancelClickListener extends DebouncingClickListener {
    public final FoodDetailActivity activity;

    public CancelClickListener(FoodDetailActivity foodDetailActivity) {
        this.activity = foodDetailActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.cancelFood();
    }
}
