/*
 * Handles the confirming button of reminder dialogs. Kind 0 saves the reminder: it takes the
 * fragment's repeat mask, inserts or updates the row, schedules its alarm, reloads the adapter
 * from the database and reports the addition. Any other kind cancels the alarm, deletes the row by
 * id and reloads the adapter in the same way.
 */
package app.exercise.video;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabase;
import app.list.adapter.FoodEntryAdapter;

import com.talnotec.karate.workout.fragment.ReminderFragment;
import com.talnotec.karate.workout.model.Reminder;
import com.talnotec.karate.workout.receiver.AlarmReceiver;

import java.util.ArrayList;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {
    public final Reminder reminder;
    public final ReminderFragment fragment;
    public final int kind;

    public ReminderDialogClickListener(ReminderFragment reminderFragment, Reminder reminder, int i) {
        this.kind = i;
        this.fragment = reminderFragment;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Reminder r = this.reminder;
        ReminderFragment reminderFragment = this.fragment;
        switch (this.kind) {
            case 0:
                try {
                    // The mask comes from the fragment, where the weekday choice dialog builds it
                    // bit by bit.
                    r.repeat = reminderFragment.repeatMask;
                    // An id of -1 marks a reminder not yet stored. The insert returns the new id,
                    // which is saved on the reminder before its alarm is scheduled.
                    if (r.id == -1) {
                        r.id = reminderFragment.database.insertReminder(r);
                    } else {
                        reminderFragment.database.updateReminder(r);
                    }
                    AlarmReceiver.schedule(reminderFragment.context, r);
                    FoodEntryAdapter adapter = reminderFragment.adapter;
                    ArrayList reminders = reminderFragment.database.getReminders();
                    ArrayList products = (ArrayList) adapter.data;
                    // The adapter's backing list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws every row.
                    products.clear();
                    products.addAll(reminders);
                    adapter.notifyDataSetChanged();
                    reminderFragment.trackReminderAdded(r);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Context context = reminderFragment.context;
                AlarmReceiver.cancel(context, r);
                AppDatabase database = reminderFragment.database;
                // The int id is joined into the where clause, so an id of 7 gives "id = 7".
                int i2 = r.id;
                ((SQLiteDatabase) database.database).delete("reminder", "id = " + i2, null);
                FoodEntryAdapter adapter2 = reminderFragment.adapter;
                ArrayList reminders2 = reminderFragment.database.getReminders();
                ArrayList products2 = (ArrayList) adapter2.data;
                products2.clear();
                products2.addAll(reminders2);
                adapter2.notifyDataSetChanged();
                return;
        }
    }
}
