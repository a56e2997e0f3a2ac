/*
 * Binds the age NumberPicker into a UserYearOldFragment and remembers that fragment, so unbind can
 * null its npYearOld field. unbind clears the stored target before touching the fragment, so a
 * second call finds null and does nothing.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class UserYearOldFragment_ViewBinding implements Unbinder {
  private UserYearOldFragment target;

  public UserYearOldFragment_ViewBinding(UserYearOldFragment target, View source) {
    this.target = target;
    target.npYearOld = c_2.b(c_2.c(source, R.id.npYearOld, "field 'npYearOld'"), R.id.npYearOld, "field 'npYearOld'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    UserYearOldFragment target = this.target;
    this.target = null;
    if (target != null) {
      target.npYearOld = null;
    }
  }
}
