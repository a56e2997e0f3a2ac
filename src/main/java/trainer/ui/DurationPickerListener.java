/*
 * Applies the minute and second pickers of a duration dialog when its button is clicked. A total
 * below 5 seconds is rejected with a toast. Otherwise the total is stored on the activity's
 * TrainingViewModel and copied onto the exercises, and the filters are re-run to republish the
 * list.
 */
package trainer.ui;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;
import com.talnotec.karate.workout.model.Exercise;

import java.util.Iterator;

public final class DurationPickerListener implements DialogInterface.OnClickListener {
    public final PreviewTrainingActivity activity;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    
    public DurationPickerListener(PreviewTrainingActivity activity, NumberPicker minutePicker, NumberPicker secondPicker) {
        this.activity = activity;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PreviewTrainingActivity previewTrainingActivity = this.activity;
        // The total is in seconds: 2 minutes and 30 seconds give 2 * 60 + 30 = 150.
        int value = this.minutePicker.getValue() * 60;
        int value2 = this.secondPicker.getValue() + value;
        // Rejected totals leave the view model and the exercises unchanged.
        if (value2 < 5) {
            Toast.makeText(previewTrainingActivity, previewTrainingActivity.getString(2132017793), 0).show();
            return;
        }
        TrainingViewModel trainingViewModel = previewTrainingActivity.viewModel;
        // This stores the seconds total, for example 150, even though the field starts at 60.
        trainingViewModel.durationMinutes = value2;
        Iterator it = trainingViewModel.allItems.iterator();
        while (it.hasNext()) {
            Exercise exercise = (Exercise) it.next();
            // Exercises with an empty unit get a fixed time of 12; every other exercise gets the
            // new total.
            if (exercise.unit.isEmpty()) {
                exercise.time = 12;
            } else {
                exercise.time = trainingViewModel.durationMinutes;
            }
        }
        // Republishes a filtered list so observers see the mutated exercise times.
        trainingViewModel.applyFilters();
    }
}
