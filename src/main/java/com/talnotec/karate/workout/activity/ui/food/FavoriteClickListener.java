/*
 * Click handler on FoodDetailActivity's favorite image. Each click it handles calls changeFavorite
 * on the activity it was built with, without looking at the clicked view.
 */
package com.talnotec.karate.workout.activity.ui.food;

import android.view.View;

import viewbinding.DebouncingClickListener;

public final class FavoriteClickListener extends DebouncingClickListener {
    public final FoodDetailActivity activity;

    public FavoriteClickListener(FoodDetailActivity foodDetailActivity) {
        this.activity = foodDetailActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.changeFavorite();
    }
}
