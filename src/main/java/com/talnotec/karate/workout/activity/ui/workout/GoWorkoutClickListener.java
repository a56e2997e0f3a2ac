/*
 * Forwards a debounced click on the preview screen's go button to PreviewActivity.goWorkout with
 * the view. The reset text reaches the same method through ResetClickListener.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoWorkoutClickListener extends DebouncingOnClickListener {
  public final PreviewActivity target;

  public GoWorkoutClickListener(PreviewActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.goWorkout(view);
  }
}
