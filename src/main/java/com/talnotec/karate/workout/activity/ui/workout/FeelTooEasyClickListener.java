package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced click on the "too easy" button to DoneActivity.userFeel with the clicked view.
 */
public final class FeelTooEasyClickListener extends DebouncingClickListener {
  public final DoneActivity target;

  public FeelTooEasyClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.userFeel(view);
  }
}
