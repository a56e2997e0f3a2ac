/*
 * Subclasses a ButterKnife debouncing listener and passes each doClick to RestFragment.onClick
 * with the clicked view; it is attached to txt_add_time.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

public final class AddTimeClickListener extends DebouncingClickListener {
  public final RestFragment fragment;

  public AddTimeClickListener(RestFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.onClick(view);
  }
}
