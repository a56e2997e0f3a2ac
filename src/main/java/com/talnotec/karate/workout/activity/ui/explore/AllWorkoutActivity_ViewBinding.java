/*
 * Binds AllWorkoutActivity's workout list. The view with id rc_all_workout is found in source,
 * cast to RecyclerView and stored in mAll; ButterKnife throws an IllegalStateException if it is
 * missing or of another type.
 */
package com.talnotec.karate.workout.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import butterknife.internal.Utils;

public class AllWorkoutActivity_ViewBinding implements Unbinder {
  public AllWorkoutActivity_ViewBinding(AllWorkoutActivity target, View source) {
    target.mAll = Utils.castView(Utils.findRequiredView(source, R.id.rc_all_workout, "field 'mAll'"), R.id.rc_all_workout, "field 'mAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
