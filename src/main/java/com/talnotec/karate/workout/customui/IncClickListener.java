/*
 * Used for the txt_inc label: forwards clicks accepted by ButterKnife's debouncing base to
 * WeightDialog.onClick and passes the clicked view through unchanged.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import app.ui.WeightDialog;
import butterknife.internal.DebouncingOnClickListener;

public final class IncClickListener extends DebouncingOnClickListener {
  public final WeightDialog weight;

  public IncClickListener(WeightDialog weight) {
    this.weight = weight;
  }

  @Override
  public final void doClick(View view) {
    this.weight.onClick(view);
  }
}
