/*
 * Writes a number picker's value into one exercise of the preview's list and redraws that row.
 */
package listener;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.model.Exercise;

/**
 * OK of the repetition picker: the exercise at the position takes the picked value.
 */
public final class RepetitionPickListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final int position;
    public final NumberPicker picker;

    public RepetitionPickListener(PreviewActivity activity, int position, NumberPicker picker) {
        this.activity = activity;
        // The position is fixed when the dialog is built, so it must still point at the same
        // exercise when OK is pressed.
        this.position = position;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exercise exercise = (Exercise) activity.exerciseAdapter.exercises.get(position);
        exercise.time = picker.getValue();
        // Only the changed row is rebound, which shows the new value without redrawing the whole
        // list.
        activity.exerciseAdapter.notifyItemChanged(position);
    }
}
