/*
 * Binds ExploreFragment's two lists from the fragment's view: explore_rc goes to mExploreRc and
 * rc_focus goes to mFocusRc, each cast to RecyclerView. Either lookup throws if its view is
 * absent, so the first missing id is the one reported.
 */
package com.talnotec.karate.workout.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import butterknife.internal.Utils;

public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    target.mExploreRc = Utils.castView(Utils.findRequiredView(source, R.id.explore_rc, "field 'mExploreRc'"), R.id.explore_rc, "field 'mExploreRc'", RecyclerView.class);
    target.mFocusRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_focus, "field 'mFocusRc'"), R.id.rc_focus, "field 'mFocusRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
