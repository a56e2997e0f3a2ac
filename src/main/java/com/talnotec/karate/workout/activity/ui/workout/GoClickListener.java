/*
 * Passes a debounced click from WeekActivity's go button to its no-argument onClick; the clicked
 * view is not forwarded.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoClickListener extends DebouncingOnClickListener {
  public final WeekActivity target;

  public GoClickListener(WeekActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick();
  }
}
