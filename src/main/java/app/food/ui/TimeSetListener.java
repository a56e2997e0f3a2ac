package app.food.ui;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.fragment.ReminderFragment;
import com.talnotec.karate.workout.model.Reminder;

import java.util.Calendar;

/**
 * Shared time-picker callback; kind 0 writes the chosen time into the meal being logged, any other
 * kind starts a new reminder in the reminder fragment.
 */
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
                int marker = LogMealActivity.initMarker;
                LogMealActivity activity = (LogMealActivity) target;
                activity.getClass();
                // Zero-padded 24-hour text, for example 7 and 5 give "07:05", the form that the
                // edit-time click splits on ':' to reopen the picker.
                String time = String.format("%02d:%02d", hour, minute);
                ((TextView) activity.binding.timeView).setText(time);
                activity.meal.setTime(time);
                break;
            default:
                ReminderFragment f = (ReminderFragment) target;
                f.getClass();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                Reminder reminder = new Reminder();
                reminder.time = f.timeFormat.format(calendar.getTime());
                // Seven low bits set, one per weekday, so a new reminder repeats every day.
                reminder.days = 0x7F;
                reminder.enabled = 1;
                // An id of -1 marks the reminder as not yet stored.
                reminder.id = -1;
                f.showRepeatDialog(reminder);
        }
    }
}
