/*
 * Forwards a debounced tap to nextIntro on the held BoardingActivity; BoardingActivity_ViewBinding
 * attaches it to the tvNext view.
 */
package com.talnotec.karate.workout.activity.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextClickListener extends DebouncingOnClickListener {
  public final BoardingActivity activity;

  public NextClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.nextIntro();
  }
}
