/*
 * Assigns the seven views of the user-info layout to a UserInfoSetupFragment. These are the unit
 * RadioGroup, the weight picker, two height pickers and three unit labels. Each view passes
 * through c_2.c and then c_2.b along with its expected class. No references are kept, so unbind
 * has nothing to clear.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class UserInfoSetupFragment_ViewBinding implements Unbinder {
  public UserInfoSetupFragment_ViewBinding(UserInfoSetupFragment target, View source) {
    target.rgUnit = c_2.b(c_2.c(source, R.id.rgUnit, "field 'rgUnit'"), R.id.rgUnit, "field 'rgUnit'", RadioGroup.class);
    // The layout id is npWeight1 but the fragment field is npWeight; the description strings name
    // the field, not the id.
    target.npWeight = c_2.b(c_2.c(source, R.id.npWeight1, "field 'npWeight'"), R.id.npWeight1, "field 'npWeight'", NumberPicker.class);
    target.npHeight1 = c_2.b(c_2.c(source, R.id.npHeight1, "field 'npHeight1'"), R.id.npHeight1, "field 'npHeight1'", NumberPicker.class);
    target.npHeight2 = c_2.b(c_2.c(source, R.id.npHeight2, "field 'npHeight2'"), R.id.npHeight2, "field 'npHeight2'", NumberPicker.class);
    target.tvWeightUnit = c_2.b(c_2.c(source, R.id.txt_weight_unit, "field 'tvWeightUnit'"), R.id.txt_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.tvHeightUnit1 = c_2.b(c_2.c(source, R.id.txt_height_unit_1, "field 'tvHeightUnit1'"), R.id.txt_height_unit_1, "field 'tvHeightUnit1'", TextView.class);
    target.tvHeightUnit2 = c_2.b(c_2.c(source, R.id.txt_height_unit_2, "field 'tvHeightUnit2'"), R.id.txt_height_unit_2, "field 'tvHeightUnit2'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
