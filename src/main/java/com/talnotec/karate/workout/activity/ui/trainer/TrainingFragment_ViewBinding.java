/*
 * Routes clicks on two text views in TrainingFragment's layout to its onClick, and removes that
 * wiring in unbind. The constructor keeps each looked-up view in a field, then gives it a b_2
 * listener that forwards the clicked view. onClick must therefore tell the views apart by the view
 * it receives.
 */
package com.talnotec.karate.workout.activity.ui.trainer;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.b_2;
import t2.c_2;

public class TrainingFragment_ViewBinding implements Unbinder {
  // Views that were given listeners
  public View viewCoreLib;
  public View viewKarateMove;

  public TrainingFragment_ViewBinding(final TrainingFragment target, View source) {
    View view;
    view = c_2.c(source, R.ViewIds.txt_core_lib, "method 'onClick'");
    viewCoreLib = view;
    view.setOnClickListener(new b_2() {
      // Click callback of the listener base class
      @Override
      public final void a(View clicked) {

        target.onClick(clicked);
      }
    });
    view = c_2.c(source, R.ViewIds.txt_karate_move, "method 'onClick'");
    viewKarateMove = view;
    view.setOnClickListener(new b_2() {
      @Override
      public final void a(View clicked) {

        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Setting the listener to null removes the anonymous listener, which holds target, before the
    // stored views are dropped.
    viewCoreLib.setOnClickListener(null);
    viewCoreLib = null;
    viewKarateMove.setOnClickListener(null);
    viewKarateMove = null;
  }
}
