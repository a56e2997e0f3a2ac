/*
 * Confirms leaving a workout, using a WorkoutViewModel obtained from a ViewModelProvider over I()
 * in the same way DialogDemoWorkout gets its view model. DialogQuit_ViewBinding routes both
 * buttons to onClick.
 */
package com.talnotec.karate.workout.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;

import viewmodel.WorkoutViewModel;

/**
 * Asks whether to quit the workout: btn_quit closes the dialog and leaves the workout, and every
 * dismissal clears the paused flag.
 */
public class DialogQuit extends DialogFragment implements View.OnClickListener {

    public WorkoutViewModel viewModel;

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quit_workout, container, false);
        // Set here; onClick and onDismiss both read it without a null check.
        viewModel = new ViewModelProvider(I()).a(WorkoutViewModel.class);
        ButterKnife.a(view, this);
        return view;
    }

    @OnClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                dismiss();
                I().finish();
                break;
            case R.id.btn_no_quit:
                // Clears the paused flag but does not close the dialog from this case.
                viewModel.setPaused(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }
}
