/*
 * Subclasses a ButterKnife debouncing listener and calls WeekGoalFragment.setGoal on each doClick,
 * ignoring the view; it is attached to txt_set_goal.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class SetGoalClickListener extends DebouncingClickListener {
  public final WeekGoalFragment fragment;

  public SetGoalClickListener(WeekGoalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.setGoal();
  }
}
