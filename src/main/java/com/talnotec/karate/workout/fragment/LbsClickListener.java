package com.talnotec.karate.workout.fragment;

import android.view.View;

import t2.b_2;

/**
 * Sends clicks on the lbs view to the fragment's shared onClick.
 */
public final class LbsClickListener extends b_2 {
  public final BMIFragment fragment;

  public LbsClickListener(BMIFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The click arrives through b_2's method a, and the view is passed on unchanged.
   */
  @Override
  public final void a(View view) {
    fragment.onClick(view);
  }
}
