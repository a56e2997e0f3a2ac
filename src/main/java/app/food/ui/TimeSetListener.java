/*
 * Receives the time picked in a TimePickerDialog. Only kind 0 acts, and it treats the target as
 * the meal logging screen.
 */
package app.food.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    public TimeSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        Object target = this.target;
        switch (kind) {
            case 0:
                LogMealActivity activity = (LogMealActivity) target;
                // Zero-padded 24-hour form; for example, 7 and 5 give 07:05, which matches the
                // hour-colon-minute split that LogMealClickListener parses when the picker
                // reopens.
                String time = String.format("%02d:%02d", hour, minute);
                ((TextView) activity.binding.timeView).setText(time);
                // Both the visible label and the meal are updated, so a later save uses the picked
                // time.
                activity.meal.setTime(time);
                break;
        }
    }
}
