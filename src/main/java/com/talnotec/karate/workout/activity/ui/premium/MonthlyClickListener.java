/*
 * Passes the tapped view to onClick on the held PremiumActivity; PremiumActivity_ViewBinding
 * attaches it to ln_premium_monthly.
 */
package com.talnotec.karate.workout.activity.ui.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MonthlyClickListener extends DebouncingOnClickListener {
  public final PremiumActivity activity;

  public MonthlyClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
