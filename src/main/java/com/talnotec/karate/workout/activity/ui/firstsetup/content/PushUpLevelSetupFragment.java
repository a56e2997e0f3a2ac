/*
 * Shows a radio group for choosing a push-up level during first setup. i0 inflates the layout and
 * binds radioGroup. v0 then builds prefs from K() and hands selection changes to a
 * PushUpLevelChangeListener that receives this fragment. radioGroup must already be bound when v0
 * runs.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.o_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

import utils.AppSettings;

import callback.PushUpLevelChangeListener;

public class PushUpLevelSetupFragment extends o_2 {
    public static final int DEFAULT_LEVEL = 0;

    @BindView(R.id.rd_push_level)
    public RadioGroup radioGroup;

    /**
     * Assigned in v0; null until then.
     */
    public AppSettings prefs;

    public PushUpLevelSetupFragment(){

    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_push_up_level_setup, container, false);
        ButterKnife.a(rootView, this);
        return rootView;
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        prefs = new AppSettings(K());
        prefs.sharedPreferences.getInt("TKD_LEVEL", 1);
        // The listener gets the fragment itself, so it can reach the public prefs field that was
        // assigned on the line above.
        radioGroup.setOnCheckedChangeListener(new PushUpLevelChangeListener(this));
    }

}
