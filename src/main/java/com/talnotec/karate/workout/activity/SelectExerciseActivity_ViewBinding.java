/*
 * Binds SelectExerciseActivity's exercise list. The view with id rc_select_exercise is found in
 * source, checked to be a RecyclerView and stored in mRecyclerView; ButterKnife throws if either
 * check fails.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import butterknife.internal.Utils;

public class SelectExerciseActivity_ViewBinding implements Unbinder {
  public SelectExerciseActivity_ViewBinding(SelectExerciseActivity target, View source) {
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_select_exercise, "field 'mRecyclerView'"), R.id.rc_select_exercise, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
