package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Sends a debounced feedback click to DoneActivity.onFeedback. The view is not passed on.
 */
public final class FeedbackClickListener extends DebouncingClickListener {
  public final DoneActivity target;

  public FeedbackClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void onDebouncedClick(View view) {
    target.onFeedback();
  }
}
