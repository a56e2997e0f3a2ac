/*
 * Opens a 24-hour time picker set to the current hour and minute, shown over the owning
 * ReminderFragment's activity. The chosen time goes to a ReminderTimeSetListener bound to the same
 * fragment, which builds the reminder.
 */
package app.exercise.video;

import android.app.TimePickerDialog;
import android.view.View;

import com.talnotec.karate.workout.fragment.ReminderFragment;

import java.util.Calendar;

/**
 * The reminder list's add button (kind 2 of the merged ClickDispatcher): opens the time picker of a
 * new reminder.
 */
public final class ReminderAddClickListener implements View.OnClickListener {
    /**
     * The fragment that supplies the activity for the dialog and later receives the chosen time.
     */
    public final ReminderFragment owner;

    public ReminderAddClickListener(ReminderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        ReminderFragment reminderFragment = (ReminderFragment) obj;
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picker
        // opens at the current time in 24-hour format.
        new TimePickerDialog(reminderFragment.requireActivity(), new ReminderTimeSetListener(reminderFragment), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true).show();
    }
}
