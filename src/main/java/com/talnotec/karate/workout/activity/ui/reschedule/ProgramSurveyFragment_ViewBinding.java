/*
 * Binds a ProgramSurveyFragment's feeling radio group and done button from its layout, and routes
 * done-button clicks to the fragment's done method. unbind detaches that listener.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class ProgramSurveyFragment_ViewBinding implements Unbinder {
  public View doneView;

  public ProgramSurveyFragment_ViewBinding(ProgramSurveyFragment target, View source) {
    target.rgFeel = Utils.castView(Utils.findRequiredView(source, R.id.rd_group_feel, "field 'rgFeel'"), R.id.rd_group_feel, "field 'rgFeel'", RadioGroup.class);
    View view;
    // One lookup serves both the button field and the click listener, so the id must be present
    // and must be a Button.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDone' and method 'done'");
    target.mDone = Utils.castView(view, R.id.btn_done, "field 'mDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new DoneClickListener(target));
  }

  @Override
  public void unbind() {
    if (doneView != null) {
      doneView.setOnClickListener(null);
      doneView = null;
    }
  }
}
