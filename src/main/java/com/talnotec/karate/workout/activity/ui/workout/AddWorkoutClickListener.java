package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced add click to MyWorkoutActivity.showAlertAddMyWorkout. The view is not passed
 * on.
 */
public final class AddWorkoutClickListener extends DebouncingClickListener {
  public final MyWorkoutActivity target;

  public AddWorkoutClickListener(MyWorkoutActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.showAlertAddMyWorkout();
  }
}
