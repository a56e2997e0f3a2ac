/*
 * Turns the done screen's checked reminder times into stored reminders with scheduled alarms when
 * the dialog's button is pressed.
 */
package listener;

import android.content.DialogInterface;

import app.database.AppDatabase;

import com.talnotec.karate.workout.activity.ui.workout.DoneActivity;
import com.talnotec.karate.workout.model.Reminder;
import com.talnotec.karate.workout.receiver.AlarmReceiver;

import java.util.Locale;

/**
 * Saves the done screen's reminder-times choice once: each checked time becomes a reminder of the
 * reminder list, every day, with its alarm; the last entry ("I don't want to remind") adds none.
 */
public final class ReminderSaveListener implements DialogInterface.OnClickListener {
    public final DoneActivity activity;

    public ReminderSaveListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is committed before the loop, so it is set even when no time is checked.
        activity.preferences.editor.putBoolean("IS_SET_REMINDER", true).commit();
        AppDatabase database = AppDatabase.getDatabase(activity, "workout.db");
        AlarmReceiver.prepare(activity);
        for (int i = 0; i < activity.reminderTimes.length - 1; i++) {
            if (activity.selectedReminders[i]) {
                String[] parts = activity.reminderTimes[i].split(":");
                Reminder reminder = new Reminder();
                // Only the hour is re-padded: "7:30" becomes "07:30" and the minutes stay as
                // written. A hour part that is not a number throws NumberFormatException.
                reminder.time = String.format(Locale.US, "%02d:%s", Integer.parseInt(parts[0]), parts[1]);
                reminder.repeat = 0x7F;
                reminder.active = 1;
                // The returned database id is stored on the reminder before scheduling, so
                // schedule receives the reminder with its saved id.
                reminder.id = database.insertReminder(reminder);
                AlarmReceiver.schedule(activity, reminder);
            }
        }
    }
}
