package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder from the enter button to DialogWeight.onClick, passing the clicked view.
 */
public final class EnterClickListener extends DebouncingOnClickListener {
  public final DialogWeight weight;

  public EnterClickListener(DialogWeight weight) {
    this.weight = weight;
  }

  @Override
  public final void doClick(View view) {
    this.weight.onClick(view);
  }
}
