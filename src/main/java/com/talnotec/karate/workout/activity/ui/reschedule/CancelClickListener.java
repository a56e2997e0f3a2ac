/*
 * Forwards a click on the bound view to the cancel method of a RescheduleDoneFragment, through the
 * debouncing base class that invokes doClick.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class CancelClickListener extends DebouncingClickListener {
  public final RescheduleDoneFragment fragment;

  public CancelClickListener(RescheduleDoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.cancel();
  }
}
