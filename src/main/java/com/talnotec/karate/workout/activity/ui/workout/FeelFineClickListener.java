package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced click on the "fine" button to DoneActivity.userFeel with the clicked view.
 */
public final class FeelFineClickListener extends DebouncingClickListener {
  public final DoneActivity target;

  public FeelFineClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.userFeel(view);
  }
}
