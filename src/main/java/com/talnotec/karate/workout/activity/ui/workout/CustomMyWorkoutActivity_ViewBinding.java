/*
 * Binds the views of CustomMyWorkoutActivity's layout to its fields in one constructor pass: a
 * recycler list and a banner ad view, both found in the given source view.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {

    public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from the source, and castView throws it when the view found is not a RecyclerView.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout,
                "field 'mRecyclerView'"), R.id.rc_custom_workout, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView,
                "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
