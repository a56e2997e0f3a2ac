/*
 * Calls PauseDialog.onClick without the view once the debouncing base accepts a click. That
 * dismisses the pause dialog and clears the shared paused flag.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import app.ui.PauseDialog;
import butterknife.internal.DebouncingOnClickListener;

public final class ResumeClickListener extends DebouncingOnClickListener {
  public final PauseDialog dialog;

  public ResumeClickListener(PauseDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void doClick(View view) {
    this.dialog.onClick();
  }
}
