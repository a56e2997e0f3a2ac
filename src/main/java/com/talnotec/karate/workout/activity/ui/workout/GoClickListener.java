package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced go click to WeekActivity.onClick. The clicked view is dropped.
 */
public final class GoClickListener extends DebouncingClickListener {
  public final WeekActivity target;

  public GoClickListener(WeekActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick();
  }
}
