package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced reset click to PreviewActivity.goWorkout with the reset view, so the handler
 * can distinguish it from go.
 */
public final class ResetClickListener extends DebouncingClickListener {
  public final PreviewActivity target;

  public ResetClickListener(PreviewActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.goWorkout(view);
  }
}
