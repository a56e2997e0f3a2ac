/*
 * Dialog for editing the repetition count of one ExerciseActions.Action. The action arrives as the
 * parcelable ACTION when the dialog is created, and a NumberPicker limited to 3 to 300 edits its
 * reps in place. OK closes the dialog and passes that same action object to the
 * ActionSelectionListener. e0 takes the listener from the Context and rejects any context that
 * does not implement it; l0 drops it.
 */
package com.talnotec.karate.workout.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;

import model.ExerciseActions;

import settings.AppSettings;

public class DialogEditWorkout extends DialogFragment{

    @BindView(R.id.npk_reps_number)
    public NumberPicker numberPicker;

    public ExerciseActions.Action action;
    public ActionSelectionListener listener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window content is set, which is why it is called here
        // while the Dialog is being built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (C != null) {
            // Without C the action stays null, and v0 then fails when it reads action.reps.
            action = C.getParcelable("ACTION");
        }

        AppSettings.getInstance(K());
        return dialog;
    }

    @Override
    public void k0()
    {
        if (G0 != null && P())
            G0.setDismissMessage(null);
        super.k0();
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void v0(Bundle savedInstanceState, View view) {
        // The picker opens at the stored count, so reps 12 shows 12. Each scroll writes newVal
        // straight into action.reps, so the action changes before OK or cancel is pressed.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(3);
        numberPicker.setValue(action.reps);
        numberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            action.reps = newVal;
        });
    }

    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // N0 is called before the listener is notified, so the listener receives the
                // action after the dialog has been asked to close.
                N0(false, false);
                listener.onActionSelected(action);
                break;
            case R.id.btn_cancel:
                N0(false, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void e0(Context context) {
        super.e0(context);
        // The attaching context must implement ActionSelectionListener. Any other context makes a
        // RuntimeException stop the attach.
        if (context instanceof ActionSelectionListener) {
            listener = (ActionSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void l0() {
        super.l0();
        // Drops the reference taken from the context in e0.
        listener = null;
    }

    /**
     * Receives the edited action when OK is pressed.
     */
    public interface ActionSelectionListener {
        void onActionSelected(ExerciseActions.Action action);
    }
}
