/*
 * Forwards a click on the bound view to done on a ProgramSurveyFragment, with the debouncing base
 * class invoking doClick.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoneClickListener extends DebouncingOnClickListener {
  public final ProgramSurveyFragment fragment;

  public DoneClickListener(ProgramSurveyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.done();
  }
}
