package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced go click to PreviewActivity.goWorkout, passing the clicked view.
 */
public final class GoWorkoutClickListener extends DebouncingClickListener {
  public final PreviewActivity target;

  public GoWorkoutClickListener(PreviewActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.goWorkout(view);
  }
}
