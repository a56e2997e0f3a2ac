/*
 * Assigns the RadioGroup for R.id.rd_push_level to PushUpLevelSetupFragment.radioGroup, passing it
 * through c_2.c and then c_2.b with RadioGroup.class. No references are kept, so unbind has
 * nothing to clear.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class PushUpLevelSetupFragment_ViewBinding implements Unbinder {
  public PushUpLevelSetupFragment_ViewBinding(PushUpLevelSetupFragment target, View source) {
    target.radioGroup = c_2.b(c_2.c(source, R.id.rd_push_level, "field 'radioGroup'"), R.id.rd_push_level, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
