/*
 * Sets up two number pickers for a reminder time during first setup. Hours run 0 to 23 and start
 * at 20. Minutes run 0 to 59 and start at 0. Each picker shows its value through its own
 * formatter. Value changes go to HourChangeListener and MinuteChangeListener. Both receive this
 * fragment, whose public viewModel field holds the SetupViewModel obtained in v0.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.o_2;
import androidx.lifecycle.l0_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

import viewmodel.SetupViewModel;

import callback.HourFormatter;
import callback.MinuteFormatter;
import callback.HourChangeListener;
import callback.MinuteChangeListener;

public class ReminderFirstSetupFragment extends o_2 {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.npkHour)
    public NumberPicker npkHour;
    @BindView(R.id.npkMinute)
    public NumberPicker npkMinute;

    public SetupViewModel viewModel;

    public ReminderFirstSetupFragment(){

    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reminder_first_setup, container, false);

        ButterKnife.a(rootView, this);
        return rootView;
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        // viewModel is assigned before the listeners are attached at the end of this method, so it
        // is already set whenever a listener fires.
        viewModel = new l0_2(I()).a(SetupViewModel.class);

        npkHour.setMinValue(0);
        npkHour.setMaxValue(23);
        npkHour.setValue(20);
        npkMinute.setValue(0);

        // Formatters only change how a number is displayed; the picker values stay the plain
        // integers in their ranges.
        npkHour.setFormatter(new HourFormatter());

        npkMinute.setFormatter(new MinuteFormatter());

        npkMinute.setMinValue(0);
        npkMinute.setMaxValue(59);

        // Listeners are attached last, so none of the setup calls above run while a listener is
        // registered.
        npkHour.setOnValueChangedListener(new HourChangeListener(this));

        npkMinute.setOnValueChangedListener(new MinuteChangeListener(this));
    }
}
