/*
 * Forwards a click to DoneActivity.onFeedback without the view. The ButterKnife base class filters
 * rapid repeat clicks first.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FeedbackClickListener extends DebouncingOnClickListener {
  public final DoneActivity target;

  public FeedbackClickListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onFeedback();
  }
}
