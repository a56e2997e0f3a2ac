/*
 * Turns the time picked in the dialog into a new Reminder and hands it to the fragment's
 * repeat-days dialog. The hour and minute are written into a Calendar for the current moment and
 * formatted with the fragment's timeFormat. The new reminder starts active, repeating daily, and
 * not yet stored.
 */
package app.exercise.video;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.talnotec.karate.workout.fragment.ReminderFragment;
import com.talnotec.karate.workout.model.Reminder;

import java.util.Calendar;

/**
 * The new reminder's time picker (kind 1 of the shared app/food/ui/TimeSetListener): starts a
 * reminder at the chosen time and opens its repeat-days dialog.
 */
public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Object target;

    public ReminderTimeSetListener(ReminderFragment target) {
        this.target = target;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        Object target = this.target;
        ReminderFragment f = (ReminderFragment) target;
        f.getClass();
        // Seconds and the date keep their current values, and only what timeFormat prints ends up
        // in the reminder.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        Reminder reminder = new Reminder();
        reminder.time = f.timeFormat.format(calendar.getTime());
        // Seven low bits set, one per weekday, so a new reminder repeats every day.
        reminder.repeat = 0x7F;
        reminder.active = 1;
        // An id of -1 marks the reminder as not yet stored.
        reminder.id = -1;
        f.showRepeatDialog(reminder);
    }
}
