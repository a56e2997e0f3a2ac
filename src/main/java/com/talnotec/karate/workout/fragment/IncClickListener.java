package com.talnotec.karate.workout.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the inc view to the fragment's shared onClick.
 */
public final class IncClickListener extends DebouncingOnClickListener {
  public final BMIFragment fragment;

  public IncClickListener(BMIFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The click arrives through doClick, and the view is passed on unchanged.
   */
  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
