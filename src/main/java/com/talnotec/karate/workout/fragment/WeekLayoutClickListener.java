/*
 * Subclasses ButterKnife's DebouncingOnClickListener and calls WeekGoalFragment.goHistory on each
 * doClick, ignoring the view; it is attached to ln_week.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WeekLayoutClickListener extends DebouncingOnClickListener {
  public final WeekGoalFragment fragment;

  public WeekLayoutClickListener(WeekGoalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.goHistory();
  }
}
