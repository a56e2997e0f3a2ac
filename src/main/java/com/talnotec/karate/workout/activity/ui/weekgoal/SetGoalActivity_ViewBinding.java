/*
 * Connects SetGoalActivity's layout to the activity. The number picker and first-day spinner are
 * found by id, type-checked and assigned. The btn_save view gets a listener that calls saveGoal().
 */
package com.talnotec.karate.workout.activity.ui.weekgoal;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetGoalActivity_ViewBinding implements Unbinder {
  public View saveButton;

  public SetGoalActivity_ViewBinding(final SetGoalActivity target, View source) {
    View view;
    target.npkWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.npkWeekGoal, "field 'npkWeekGoal'"), R.id.npkWeekGoal, "field 'npkWeekGoal'", NumberPicker.class);
    target.spFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveGoal'");
    saveButton = view;
    // A tap that comes before the previous one has been handled is dropped, so a double tap does
    // not run saveGoal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveGoal();
      }
    });
  }

  @Override
  public void unbind() {}
}
