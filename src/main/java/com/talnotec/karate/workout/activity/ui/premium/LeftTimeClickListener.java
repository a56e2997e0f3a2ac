/*
 * Passes the tapped view to onClick on the held PremiumActivity; PremiumActivity_ViewBinding
 * attaches it to ln_premium_left_time.
 */
package com.talnotec.karate.workout.activity.ui.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LeftTimeClickListener extends DebouncingOnClickListener {
  public final PremiumActivity activity;

  public LeftTimeClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
