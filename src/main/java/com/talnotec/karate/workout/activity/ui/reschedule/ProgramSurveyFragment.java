/*
 * Fills a radio group with one button per program whose type is not 0 and keeps those programs in
 * a list in the same order, so a button's child index finds its program. Choices go to the radio
 * check listener kind 0, close goes to the click listener kind 0, and continue calls done. done
 * works out the day to resume from the stored progress and the plan length, then starts
 * ReschedulingActivity with that day.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import app.reschedule.RescheduleClickListener;
import app.reschedule.RescheduleRadioCheckListener;
import app.workout.data.AppRepository;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.databinding.FragmentProgramSurveyBinding;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

import storage.AdHelper;

/**
 * The reschedule survey, a dialog of the main screen (drawer "Reschedule a plan"): it lists the
 * programs with a plan; continue opens the rescheduling of the chosen one at its next session,
 * close leaves.
 */
public class ProgramSurveyFragment extends DialogFragment {
    public FragmentProgramSurveyBinding binding;
    public final ArrayList<ProgramObject> programs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProgramSurveyBinding.inflate(inflater, container);
        for (ProgramObject program : FitnessApplication.instance.repository.loadProgramList()) {
            // Type 0 entries only head a group of programs.
            if (program.type != 0) {
                RadioButton button = new RadioButton(requireContext());
                // Each button gets a generated id so the radio group can track which one is
                // checked.
                button.setId(View.generateViewId());
                button.setText(program.name);
                binding.rdGroupFeel.addView(button);
                programs.add(program);
            }
        }
        // Continue waits for a choice.
        binding.continueButton.setEnabled(false);
        binding.rdGroupFeel.setOnCheckedChangeListener(new RescheduleRadioCheckListener(0, this));
        binding.closeButton.setOnClickListener(new RescheduleClickListener(0, this));
        binding.continueButton.setOnClickListener(view -> done());
        return binding.root;
    }

    /**
     * Opens the rescheduling of the chosen program with its next session (the days done so far,
     * at most its last day), the extras the day preview takes.
     */
    public void done() {
        View checked = binding.rdGroupFeel.findViewById(binding.rdGroupFeel.getCheckedRadioButtonId());
        // The index of the checked button in the group equals its program's index in programs,
        // because both were appended in the same loop.
        ProgramObject program = programs.get(binding.rdGroupFeel.indexOfChild(checked));
        AppRepository repository = FitnessApplication.instance.repository;
        int days = repository.loadPlanFile(program.plan).size();
        // Clamps the stored progress into 0..days-1. With 30 days, progress 12 gives day 12 and
        // progress 40 gives day 29. A plan with no days gives max(0, -1) = 0.
        int day = Math.max(0, Math.min(AdHelper.getInstance(requireContext()).getProgress(program.id), days - 1));
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", program);
        bundle.putInt("DAY_NUMBER", day);
        Intent intent = new Intent(requireContext(), ReschedulingActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Dismisses the dialog after starting the activity, so it is gone when the user comes
        // back.
        dismiss();
    }
}
