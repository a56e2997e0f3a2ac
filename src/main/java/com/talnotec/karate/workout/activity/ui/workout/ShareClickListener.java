package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced share click to DoneActivity.onClick, passing the clicked view.
 */
public final class ShareClickListener extends DebouncingClickListener {
  public final DoneActivity target;

  public ShareClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onClick(view);
  }
}
