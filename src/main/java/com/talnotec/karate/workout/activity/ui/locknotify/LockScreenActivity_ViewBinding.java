/*
 * Binds the time and date text views of a LockScreenActivity and attaches three click listeners.
 * imgClose leads to close, while btn_start and lnLockWidget both lead to goApp through two
 * separate listener classes.
 */
package com.talnotec.karate.workout.activity.ui.locknotify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import butterknife.internal.Utils;

public class LockScreenActivity_ViewBinding implements Unbinder {
  /**
   * Each of these three fields holds the view its listener was attached to, in the order close,
   * start, lock widget.
   */
  public View closeView;
  public View startView;
  public View lockWidgetView;

  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    target.mTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time, "field 'mTime'"), R.id.txt_time, "field 'mTime'", TextView.class);
    target.mDate = Utils.castView(Utils.findRequiredView(source, R.id.txt_date, "field 'mDate'"), R.id.txt_date, "field 'mDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'close'");
    closeView = view;
    view.setOnClickListener(new CloseClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'goApp'");
    startView = view;
    view.setOnClickListener(new StartClickListener(target));
    // The description names goApp again because this view calls the same activity method as
    // btn_start.
    view = Utils.findRequiredView(source, R.id.lnLockWidget, "method 'goApp'");
    lockWidgetView = view;
    view.setOnClickListener(new LockWidgetClickListener(target));
  }

    public void unbind() {
    }
}
