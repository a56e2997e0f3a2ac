package com.talnotec.karate.workout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talnotec.karate.workout.R;

import viewmodel.WorkoutViewModel;

import listener.SoundDialogShowListener;

public class DialogSound extends BottomSheetDialogFragment
{
    public WorkoutViewModel viewModel;
    public static final int INITIAL_VALUE = 0;

    @Override
    public void k0()
    {
        // Clearing the dismiss message when the fragment is retained keeps the dialog from
        // messaging a handler tied to the old instance when its view is destroyed.
        if (G0 != null && P()) {
            G0.setDismissMessage(null);
        }

        super.k0();
    }

    @Override
    public void h0(Bundle savedInstanceState)
    {
        super.h0(savedInstanceState);
        Q0(R.style.BottomSheetDialog);
    }

    @Override
    public View i0(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public Dialog O0(Bundle savedInstanceState)
    {
        Dialog dialog = super.O0(savedInstanceState);
        // The show listener has to be set on the Dialog itself, so it is attached here as soon as
        // the dialog is built.
        dialog.setOnShowListener(new SoundDialogShowListener(this));

        return dialog;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view)
    {
        // The model is scoped to the host activity, so this dialog shares the workout's model.
        this.viewModel = new ViewModelProvider(this.I()).get(WorkoutViewModel.class);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // viewModel is only set in v0, so this call needs the view to have been created first.
        viewModel.setPlaying(false);
    }

    @OnClick(R.ViewIds.btn_close)
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.ViewIds.btn_close:
                // M0 dismisses the bottom sheet.
                M0();
                break;
        }
    }
}
