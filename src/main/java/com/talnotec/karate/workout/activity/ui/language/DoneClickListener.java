/*
 * Forwards a tap on the view it is attached to, once the ButterKnife debouncing base class lets
 * the tap through, to finishLanguage on the held activity.
 */
package com.talnotec.karate.workout.activity.ui.language;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoneClickListener extends DebouncingOnClickListener {
  public final LanguageFirstOpenActivity activity;

  public DoneClickListener(LanguageFirstOpenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.finishLanguage();
  }
}
