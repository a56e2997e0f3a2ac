/*
 * Binds the single RecyclerView of ExploreDetailActivity's layout to mDetailExploreRc; no click
 * handling is wired here.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

public class ExploreDetailActivity_ViewBinding implements Unbinder {

    public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View source) {
        // Throws IllegalStateException if rc_detail_explore is missing from the source or is not a
        // RecyclerView.
        target.mDetailExploreRc = Utils.castView(Utils.findRequiredView(source,
                R.id.rc_detail_explore, "field 'mDetailExploreRc'"), R.id.rc_detail_explore,
                "field 'mDetailExploreRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
