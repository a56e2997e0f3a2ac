package com.talnotec.karate.workout.activity.ui.trainer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

/**
 * Binds the belt list of the fragment from its inflated view; the lookup fails when the view with
 * that id is absent.
 */
public class KarateBeltFragment_ViewBinding implements Unbinder {
  public KarateBeltFragment_ViewBinding(KarateBeltFragment target, View source) {
    // c_2.c finds a required view by id, c_2.b casts it to the field's type
    target.mBeltsList = c_2.b(c_2.c(source, R.ViewIds.rc_belts, "field 'mBeltsList'"), R.ViewIds.rc_belts, "field 'mBeltsList'", RecyclerView.class);
  }
}
