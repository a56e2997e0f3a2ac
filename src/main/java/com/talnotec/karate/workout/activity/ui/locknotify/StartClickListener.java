/*
 * Forwards a debounced tap to goApp on the held LockScreenActivity; LockScreenActivity_ViewBinding
 * attaches it to the btn_start view.
 */
package com.talnotec.karate.workout.activity.ui.locknotify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener {
  public final LockScreenActivity activity;

  public StartClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.goApp();
  }
}
