package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the share button to DoneActivity.onClick. Unlike WeekActivity's
 * onClick, this one takes the clicked view.
 */
public final class ShareClickListener extends DebouncingOnClickListener {
  public final DoneActivity target;

  public ShareClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
