/*
 * Inflates the error layout without attaching it, since the fragment manager adds the returned
 * view. Its close button goes to RescheduleClickListener kind 1 with this fragment; the survey
 * uses the same listener with kind 0 for its own close.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.reschedule.RescheduleClickListener;

import com.talnotec.karate.workout.R;

/**
 * The rescheduling error step: the plan service gave no plan (an error answer, or no answer).
 * Close ends the rescheduling; the plan stays as it was.
 */
public class RescheduleErrorFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reschedule_error, container, false);
        view.findViewById(R.id.btn_close).setOnClickListener(new RescheduleClickListener(1, this));
        return view;
    }
}
