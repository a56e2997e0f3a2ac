/*
 * Forwards a click on the bound view to useNewPlan on a RescheduleDoneFragment, with the
 * debouncing base class calling doClick.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class UseNewPlanClickListener extends DebouncingClickListener {
  public final RescheduleDoneFragment fragment;

  public UseNewPlanClickListener(RescheduleDoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.useNewPlan();
  }
}
