/*
 * Wires the close button in a RescheduleErrorFragment's layout to the fragment's onClose method.
 * It keeps the button so unbind can remove the listener.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class RescheduleErrorFragment_ViewBinding implements Unbinder {
  public View closeView;

  public RescheduleErrorFragment_ViewBinding(RescheduleErrorFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
  }

  @Override
  public void unbind() {
    // The null check turns a second unbind into a no-op.
    if (closeView != null) {
      closeView.setOnClickListener(null);
      closeView = null;
    }
  }
}
