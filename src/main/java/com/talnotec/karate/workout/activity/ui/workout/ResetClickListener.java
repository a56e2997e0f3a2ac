package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on the reset text to PreviewActivity.goWorkout with that view. The go
 * button calls the same method, so only the view tells the two apart.
 */
public final class ResetClickListener extends DebouncingOnClickListener {
  public final PreviewActivity target;

  public ResetClickListener(PreviewActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.goWorkout(view);
  }
}
