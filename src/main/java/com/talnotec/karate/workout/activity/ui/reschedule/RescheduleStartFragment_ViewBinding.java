/*
 * Binds the OK button, the reschedule radio group and the current and next level texts of a
 * RescheduleStartFragment, and sends OK clicks to the fragment's goReschedule method. Only the OK
 * button is also kept here, so that unbind can detach its listener.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class RescheduleStartFragment_ViewBinding implements Unbinder {
  public View okView;

  public RescheduleStartFragment_ViewBinding(RescheduleStartFragment target, View source) {
    View view;
    // The OK view is looked up once and used both for the mOkBtn field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOkBtn' and method 'goReschedule'");
    target.mOkBtn = Utils.castView(view, R.id.btn_ok, "field 'mOkBtn'", Button.class);
    okView = view;
    view.setOnClickListener(new GoRescheduleClickListener(target));
    target.rdReschedule = Utils.castView(Utils.findRequiredView(source, R.id.rd_reschedule, "field 'rdReschedule'"), R.id.rd_reschedule, "field 'rdReschedule'", RadioGroup.class);
    target.mCurrentLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_current_level, "field 'mCurrentLevel'"), R.id.txt_current_level, "field 'mCurrentLevel'", TextView.class);
    target.mNextLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_level, "field 'mNextLevel'"), R.id.txt_reschedule_level, "field 'mNextLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Only the listener is removed; the fragment's view fields are left as they are.
    okView.setOnClickListener(null);
    okView = null;
  }
}
