package com.talnotec.karate.workout.activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.b_2;
import t2.c_2;

/**
 * Binds the goal picker and first-day spinner and sends save clicks to saveGoal.
 */
public class SetGoalActivity_ViewBinding implements Unbinder {
  public View saveButton;

  public SetGoalActivity_ViewBinding(final SetGoalActivity target, View source) {
    View view;
    target.npkWeekGoal = c_2.b(c_2.c(source, R.id.npkWeekGoal, "field 'npkWeekGoal'"), R.id.npkWeekGoal, "field 'npkWeekGoal'", NumberPicker.class);
    target.spFirstDayOfWeek = c_2.b(c_2.c(source, R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);
    // The button is found but not cast, since only its click is needed.
    view = c_2.c(source, R.id.btn_save, "method 'saveGoal'");
    saveButton = view;
    // Each click calls saveGoal, which saves the values and finishes the activity.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.saveGoal();
      }
    });
  }
}
