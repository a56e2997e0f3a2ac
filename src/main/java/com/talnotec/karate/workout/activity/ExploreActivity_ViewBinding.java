/*
 * Binds ExploreActivity's list. The constructor keeps the target and fills mExploreRc from c_2
 * calls keyed by R.id.rc_explore. unbind() clears that field and the target reference.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class ExploreActivity_ViewBinding implements Unbinder {
  private ExploreActivity target;

  public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
    this.target = target;
    target.mExploreRc = c_2.b(c_2.c(source, R.id.rc_explore, "field 'mExploreRc'"), R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Because target is cleared, a second unbind() does nothing.
    if (target != null) {
      target.mExploreRc = null;
      target = null;
    }
  }
}
