/*
 * Forwards a click on the "a little easy" option to DoneActivity.userFeel with the clicked view.
 * The base class debounces the click first.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeelALittleEasyClickListener extends DebouncingOnClickListener {
  public final DoneActivity target;

  public FeelALittleEasyClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.userFeel(view);
  }
}
