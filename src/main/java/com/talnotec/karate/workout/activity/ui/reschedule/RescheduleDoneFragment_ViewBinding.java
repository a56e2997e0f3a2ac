/*
 * Binds the preview list and the title and description texts of a RescheduleDoneFragment. It also
 * wires the cancel and use-plan buttons to the fragment's cancel and useNewPlan methods through
 * listeners. The button views are kept in fields only so that unbind can remove those listeners.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class RescheduleDoneFragment_ViewBinding implements Unbinder {
  /**
   * The cancel button, held only so its listener can be detached in unbind.
   */
  public View cancelView;

  public View useNewPlanView;

  public RescheduleDoneFragment_ViewBinding(RescheduleDoneFragment target, View source) {
    target.mPreviewReschedule = Utils.castView(Utils.findRequiredView(source, R.id.rc_preview, "field 'mPreviewReschedule'"), R.id.rc_preview, "field 'mPreviewReschedule'", RecyclerView.class);
    target.mRescheduleDoneTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_done_title, "field 'mRescheduleDoneTitle'"), R.id.txt_reschedule_done_title, "field 'mRescheduleDoneTitle'", TextView.class);
    target.mRescheduleDoneDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_done_description, "field 'mRescheduleDoneDescription'"), R.id.txt_reschedule_done_description, "field 'mRescheduleDoneDescription'", TextView.class);
    View view;
    // These buttons are not stored in the fragment and only their clicks are bound, but their ids
    // must still exist in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_use_plan, "method 'useNewPlan'");
    useNewPlanView = view;
    view.setOnClickListener(new UseNewPlanClickListener(target));
  }

  @Override
  public void unbind() {
    cancelView.setOnClickListener(null);
    cancelView = null;
    useNewPlanView.setOnClickListener(null);
    useNewPlanView = null;
  }
}
