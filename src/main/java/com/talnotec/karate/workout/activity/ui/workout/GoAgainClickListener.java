/*
 * Forwards a click on the done button to DoneActivity.goAgain and drops the view argument; the
 * base class filters rapid repeat clicks.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoAgainClickListener extends DebouncingOnClickListener {
  public final DoneActivity target;

  public GoAgainClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.goAgain();
  }
}
