/*
 * Binds MyWorkoutActivity's workout list and banner ad view, then hooks the fb_add button to
 * showAlertAddMyWorkout through a debounced listener. The button view is kept in addButton rather
 * than on the activity.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
  public View addButton;

  public MyWorkoutActivity_ViewBinding(final MyWorkoutActivity target, View source) {
    target.mRcWorkout = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_workout, "field 'mRcWorkout'"), R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // fb_add is only found, not cast, because setOnClickListener on View is all that is needed for
    // it.
    View view = Utils.findRequiredView(source, R.id.fb_add, "method 'showAlertAddMyWorkout'");
    addButton = view;
    view.setOnClickListener(new AddWorkoutClickListener(target));
  }

  @Override
  public void unbind() {}
}
