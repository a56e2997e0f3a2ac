/*
 * Forwards a click on the bound view to onClose of a RescheduleErrorFragment, through the
 * debouncing base class that calls doClick.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class CloseClickListener extends DebouncingClickListener {
  public final RescheduleErrorFragment fragment;

  public CloseClickListener(RescheduleErrorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.onClose();
  }
}
