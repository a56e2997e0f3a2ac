package com.talnotec.karate.workout.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

/**
 * Binds the explore and focus lists of ExploreFragment.
 */
public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    // Both ids must be in the fragment's view, which is the source passed in.
    target.mExploreRc = c_2.b(c_2.c(source, R.id.explore_rc, "field 'mExploreRc'"), R.id.explore_rc, "field 'mExploreRc'", RecyclerView.class);
    target.mFocusRc = c_2.b(c_2.c(source, R.id.rc_focus, "field 'mFocusRc'"), R.id.rc_focus, "field 'mFocusRc'", RecyclerView.class);
  }
}
