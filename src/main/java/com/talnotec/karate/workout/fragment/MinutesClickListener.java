/*
 * Subclasses a ButterKnife debouncing listener and calls WeekGoalFragment.goHistory on each
 * doClick, ignoring the view; it is attached to txt_minute.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class MinutesClickListener extends DebouncingClickListener {
  public final WeekGoalFragment fragment;

  public MinutesClickListener(WeekGoalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.goHistory();
  }
}
