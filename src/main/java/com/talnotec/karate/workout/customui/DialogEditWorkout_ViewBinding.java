/*
 * Binds npk_reps_number to target.numberPicker. It wires btn_cancel to CancelClickListener and
 * btn_ok to OkClickListener, and both listeners call target.onClick. findRequiredView throws when
 * an id is missing. unbind detaches both buttons and nulls their fields, so it may run only once.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class DialogEditWorkout_ViewBinding implements Unbinder {
    public View cancelButton;
    public View okButton;

    public DialogEditWorkout_ViewBinding(final DialogEditWorkout target, View source) {
        View view;
        target.numberPicker = Utils.castView(Utils.findRequiredView(source, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelButton = view;
        view.setOnClickListener(new CancelClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        okButton = view;
        view.setOnClickListener(new OkClickListener(target));
    }

    @Override
    public void unbind() {
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        okButton.setOnClickListener(null);
        okButton = null;
    }
}
