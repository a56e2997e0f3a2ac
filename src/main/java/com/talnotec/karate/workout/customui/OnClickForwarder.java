/*
 * Passes accepted clicks to DialogDemoWorkout.onClick. DialogDemoWorkout_ViewBinding attaches it
 * to btn_close, the only id that onClick acts on.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnClickForwarder extends DebouncingOnClickListener {
  public final DialogDemoWorkout workout;

  public OnClickForwarder(DialogDemoWorkout workout) {
    super();
    this.workout = workout;
  }

  @Override
  public void doClick(View view) {
    workout.onClick(view);
  }
}
