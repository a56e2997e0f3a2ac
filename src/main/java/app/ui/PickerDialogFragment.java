/*
 * Number-picker dialog that edits the time of one ExerciseRef and writes it back into the host
 * activity's workout list. onCreateDialog reads the exercise from the arguments, onCreateView
 * binds the two buttons and the picker, and onViewCreated seeds the picker and wires the
 * listeners. DialogFragment builds its dialog before creating the view, which is why action is
 * already set when onViewCreated reads it. OK puts the edited object into the day and slot the
 * host activity holds, then refreshes its adapter.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.karate.workout.model.DayPlan;
import com.talnotec.karate.workout.model.ExerciseRef;

import java.util.List;

import plan.ProgramList;

/**
 * Replaces the time or count of one exercise of a custom workout, from 10 to 300; the exercise
 * comes as ACTION and goes back to the slot the editor chose.
 */
public class PickerDialogFragment extends DialogFragment {
    /**
     * Set from the ACTION argument; with no arguments it stays null and onViewCreated then fails
     * on action.time.
     */
    public ExerciseRef action;
    public Button cancelButton;
    public Button okButton;
    public NumberPicker picker;
    /**
     * Held from onAttach until onDetach and null outside that window.
     */
    public CustomActivityCallback listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CustomActivityCallback or attachment throws; the OK path further
        // needs it to be a CustomMyWorkoutActivity.
        if (context instanceof CustomActivityCallback) {
            this.listener = (CustomActivityCallback) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(2131558522, null, false);
        // viewId is set before each lookup, so the thrown message names the first view not found.
        int viewId = 2131361965;
        Button button = (Button) inflate.findViewById(R.id.btn_cancel);
        if (button != null) {
            viewId = 2131361977;
            Button button2 = (Button) inflate.findViewById(R.id.btn_ok);
            if (button2 != null) {
                viewId = 2131362525;
                NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.picker);
                if (numberPicker != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.cancelButton = button;
                    this.okButton = button2;
                    this.picker = numberPicker;
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.picker.setMaxValue(300);
        this.picker.setMinValue(10);
        // Every picker change writes action.time in place, before OK is pressed; cancel only
        // dismisses and does not put action back into the list.
        this.picker.setValue(this.action.time);
        this.picker.setOnValueChangedListener((p, oldValue, newValue) -> this.action.time = newValue);
        this.cancelButton.setOnClickListener(this::onClick);
        this.okButton.setOnClickListener(this::onClick);
    }

    public final void onClick(View v) {
                PickerDialogFragment pickerDialog = this;
                pickerDialog.getClass();
                int id4 = v.getId();
                if (id4 != R.id.btn_cancel) {
                    if (id4 == R.id.btn_ok) {
                        pickerDialog.dismiss();
                        // Cast to the concrete activity to reach its list, positions and adapter;
                        // a host that implements only the callback interface throws
                        // ClassCastException here.
                        CustomMyWorkoutActivity activity2 = (CustomMyWorkoutActivity) pickerDialog.listener;
                        ProgramList list = activity2.programList;
                        List<ExerciseRef> dayExercises = ((DayPlan) list.days.get(activity2.editGroupPosition)).exercises;
                        int slot = activity2.editChildPosition;
                        // Replaces the exercise at the slot chosen before the picker opened;
                        // editGroupPosition and editChildPosition must still point into the list.
                        dayExercises.set(slot, pickerDialog.action);
                        // Refreshes the list so the replaced exercise shows its new time.
                        activity2.adapter.notifyDataSetChanged();
                    }
                } else {
                    pickerDialog.dismiss();
                }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Window features must be requested before content is set, so this is done while the
        // dialog is being built.
        onCreateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.action = (ExerciseRef) bundle2.getParcelable("ACTION");
        }
        return onCreateDialog;
    }
}
