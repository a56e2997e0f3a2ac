/*
 * Inflates the reschedule survey layout into the given parent without attaching it: the parent
 * supplies the layout parameters and the caller decides where the view goes. The constructor then
 * finds the option group and the two buttons by id.
 */
package com.talnotec.karate.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.talnotec.karate.workout.R;

/**
 * View binding of the reschedule survey (layout fragment_program_survey): the plans to choose
 * from, continue and close.
 */
public final class FragmentProgramSurveyBinding {
    public final View root;
    public final RadioGroup rdGroupFeel;
    public final Button continueButton;
    public final Button closeButton;

    public FragmentProgramSurveyBinding(View root) {
        this.root = root;
        rdGroupFeel = root.findViewById(R.id.rd_group_feel);
        // The continue button is the view with id btn_done.
        continueButton = root.findViewById(R.id.btn_done);
        closeButton = root.findViewById(R.id.btn_close);
    }

    public static FragmentProgramSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the inflated layout is returned as root rather than the
        // parent.
        return new FragmentProgramSurveyBinding(inflater.inflate(R.layout.fragment_program_survey, parent, false));
    }
}
