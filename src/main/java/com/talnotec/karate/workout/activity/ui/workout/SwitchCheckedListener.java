package com.talnotec.karate.workout.activity.ui.workout;

import android.widget.CompoundButton;

/**
 * Passes each check change of the Google Fit switch straight to DoneActivity.onCheckedChanged.
 * Unlike the click listeners, it has no debouncing, so every toggle arrives.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final DoneActivity target;

  public SwitchCheckedListener(DoneActivity target) {
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    target.onCheckedChanged(button, checked);
  }
}
