/*
 * Shows an age picker during first setup, with a range of 6 to 50 and a starting value of 20. Each
 * change goes to a YearOldChangeListener that is given only the AppSettings built here from C0().
 * For that reason the fragment keeps no settings field of its own.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.o_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

import utils.AppSettings;

import callback.YearOldChangeListener;

public class UserYearOldFragment extends o_2 {

    @BindView(R.id.npYearOld)
    public NumberPicker npYearOld;

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_year_old, container, false);

        ButterKnife.a(rootView, this);
        return rootView;
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        AppSettings prefs = new AppSettings(C0());
        // The range is set before the value, so the starting value of 20 falls inside 6 to 50.
        npYearOld.setMinValue(6);
        npYearOld.setMaxValue(50);
        npYearOld.setValue(20);
        npYearOld.setOnValueChangedListener(new YearOldChangeListener(prefs));
    }
}
