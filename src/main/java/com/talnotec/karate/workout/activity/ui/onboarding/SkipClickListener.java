package com.talnotec.karate.workout.activity.ui.onboarding;

import android.view.View;

import bindingsupport.DebouncingClickListener;

/**
 * Leaves onboarding through skip, with repeat taps debounced.
 */
public final class SkipClickListener extends DebouncingClickListener {
  public final BoardingActivity activity;

  public SkipClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.skip();
  }
}
