/*
 * Routes a click on the add button of MyWorkoutActivity to showAlertAddMyWorkout. The ButterKnife
 * base class filters taps that come in quick succession before doClick runs.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddWorkoutClickListener extends DebouncingOnClickListener {
  public final MyWorkoutActivity target;

  public AddWorkoutClickListener(MyWorkoutActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.showAlertAddMyWorkout();
  }
}
