/*
 * Forwards a debounced tap to goApp on the held LockScreenActivity; it is attached to lnLockWidget
 * and does the same as StartClickListener.
 */
package com.talnotec.karate.workout.activity.ui.locknotify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LockWidgetClickListener extends DebouncingOnClickListener {
  public final LockScreenActivity activity;

  public LockWidgetClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.goApp();
  }
}
