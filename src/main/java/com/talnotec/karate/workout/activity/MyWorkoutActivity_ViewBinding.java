/*
 * Binds a MyWorkoutActivity to the views under a root view. The workout list and the ad banner are
 * looked up by id, cast to their widget types and stored in the activity's fields. The add button
 * gets a debounced listener that opens the activity's add-workout dialog. findRequiredView throws
 * when an id is absent, so a mismatched layout fails at bind time. unbind removes only the
 * button's listener.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the view whose listener the constructor set.
     */
    public View addButton;

    public MyWorkoutActivity_ViewBinding(MyWorkoutActivity activity, View source) {
        activity.mRcWorkout = Utils.castView(Utils.findRequiredView(
                            source,
                            R.id.rc_my_workout,
                            "field 'mRcWorkout'"),
                R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
        activity.mAdBanner = Utils.castView(Utils.findRequiredView(
                source,
                R.id.adView,
                "field 'mAdBanner'"),
                R.id.adView, "field 'mAdBanner'",
                com.google.android.gms.ads.AdView.class);
        (addButton = Utils.findRequiredView(source, R.id.fb_add,
                "method 'showAlertAddMyWorkout'")).setOnClickListener(
                new MyWorkoutActivity_ViewBinding$AddClickListener(
                        activity)
        );
    }

    @Override
    public void unbind() {
        // Call once after construction, because addButton is null afterwards.
        addButton.setOnClickListener(null);
        addButton = null;
    }
}
