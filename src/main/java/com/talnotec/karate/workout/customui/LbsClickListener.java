/*
 * Used for the lbs label: forwards clicks accepted by ButterKnife's debouncing base to
 * WeightDialog.onClick and passes the clicked view through unchanged.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import app.ui.WeightDialog;
import butterknife.internal.DebouncingOnClickListener;

public final class LbsClickListener extends DebouncingOnClickListener {
  public final WeightDialog weight;

  public LbsClickListener(WeightDialog weight) {
    this.weight = weight;
  }

  @Override
  public final void doClick(View view) {
    this.weight.onClick(view);
  }
}
