/*
 * Connects a GenderSetupFragment to its inflated layout. It stores the views returned for
 * R.id.lnMale and R.id.lnFemale in the fragment and in its own fields. It then attaches click
 * listeners that forward to setGenderMale and setGenderFemale. Keeping its own references lets
 * unbind detach those listeners later.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.b_2;
import t2.c_2;

public class GenderSetupFragment_ViewBinding implements Unbinder {
  public View lnMaleView;
  public View lnFemaleView;

  public GenderSetupFragment_ViewBinding(final GenderSetupFragment target, View source) {
    View view;
    view = c_2.c(source, R.id.lnMale, "field 'lnMale' and method 'setGenderMale'");
    target.lnMale = view;
    lnMaleView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.setGenderMale();
      }
    });
    view = c_2.c(source, R.id.lnFemale, "field 'lnFemale' and method 'setGenderFemale'");
    target.lnFemale = view;
    lnFemaleView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View v) {
        target.setGenderFemale();
      }
    });
  }

  @Override
  public void unbind() {
    // Listeners are cleared before the fields are nulled, because these fields are this object's
    // only handle on the views. A second unbind call would reach fields that are already null.
    lnMaleView.setOnClickListener(null);
    lnMaleView = null;
    lnFemaleView.setOnClickListener(null);
    lnFemaleView = null;
  }
}
