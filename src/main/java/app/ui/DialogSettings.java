/*
 * Bottom-sheet dialog fragment for sound settings: it inflates its layout, lets ButterKnife wire
 * the close button and has SoundDialogShowListener open the sheet fully expanded. Once the view
 * exists it takes the activity-scoped ExerciseViewModel. Every dismissal, whether by the close
 * button or otherwise, then calls setPaused(false) on that shared model.
 */
package app.ui;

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

import app.done.listeners.ExerciseViewModel;


public class DialogSettings extends BottomSheetDialogFragment
{
    public ExerciseViewModel viewModel;
    public static final int INITIAL_VALUE = 0;

    @Override
    public void onDestroyView()
    {
        // Clearing the dismiss message when the fragment is retained keeps the dialog from
        // messaging a handler tied to the old instance when its view is destroyed.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the dialog, for the bottom-sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_sound_layout, container, false);
        // bind runs DialogSettings_ViewBinding, which connects btn_close to onClick; it needs the
        // inflated view, so it follows inflate.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Because this is a BottomSheetDialogFragment, super builds a BottomSheetDialog, which
        // SoundDialogShowListener relies on when it casts.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener has to be set on the Dialog itself, so it is attached here as soon as
        // the dialog is built.
        dialog.setOnShowListener(new SoundDialogShowListener(this));

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The model is scoped to the host activity, so this dialog shares the workout's model.
        this.viewModel = new ViewModelProvider(this.requireActivity()).get(ExerciseViewModel.class);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // viewModel is only set in onViewCreated, so this call needs the view to have been created first.
        viewModel.setPaused(false);
    }

    @OnClick(R.id.btn_close)
    public void onClick(View view)
    {
        // Only btn_close is matched; any other id does nothing.
        switch (view.getId())
        {
            case R.id.btn_close:
                // dismiss closes the bottom sheet.
                dismiss();
                break;
        }
    }
}
