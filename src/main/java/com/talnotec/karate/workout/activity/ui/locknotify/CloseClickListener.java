/*
 * Forwards a debounced tap to close on the held LockScreenActivity; LockScreenActivity_ViewBinding
 * attaches it to the imgClose view.
 */
package com.talnotec.karate.workout.activity.ui.locknotify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final LockScreenActivity activity;

  public CloseClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.close();
  }
}
