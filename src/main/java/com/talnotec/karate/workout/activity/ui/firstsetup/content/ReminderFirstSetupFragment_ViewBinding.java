/*
 * Assigns the NumberPickers for R.id.npkHour and R.id.npkMinute to the fragment fields of the same
 * names. Each is passed through c_2.c and then c_2.b with NumberPicker.class. No references are
 * kept, so unbind has nothing to clear.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {
  public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View source) {
    target.npkHour = c_2.b(c_2.c(source, R.id.npkHour, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = c_2.b(c_2.c(source, R.id.npkMinute, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }

  @Override
  public void unbind() {
  }
}
