/*
 * Forwards a debounced tap to skip on the held BoardingActivity; BoardingActivity_ViewBinding
 * attaches it to the tvSkip view.
 */
package com.talnotec.karate.workout.activity.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SkipClickListener extends DebouncingOnClickListener {
  public final BoardingActivity activity;

  public SkipClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.skip();
  }
}
