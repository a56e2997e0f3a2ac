/*
 * Forwards a click on the bound view to goReschedule on a RescheduleStartFragment, with the
 * debouncing base class calling doClick.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class GoRescheduleClickListener extends DebouncingClickListener {
  public final RescheduleStartFragment fragment;

  public GoRescheduleClickListener(RescheduleStartFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.goReschedule();
  }
}
