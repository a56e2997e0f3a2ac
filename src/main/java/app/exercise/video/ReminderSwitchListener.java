/*
 * Keeps a reminder's alarm and its stored active flag in step with the row's switch. Checking
 * schedules the alarm and writes 1, and unchecking cancels it and writes 0. Both the alarm and the
 * flag are matched to the reminder by its id.
 */
package app.exercise.video;

import android.widget.CompoundButton;

import app.list.adapter.FoodEntryAdapter;

import com.talnotec.karate.workout.fragment.ReminderFragment;
import com.talnotec.karate.workout.model.Reminder;
import com.talnotec.karate.workout.receiver.AlarmReceiver;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FoodEntryAdapter holder;
    public final Reminder reminder;

    public ReminderSwitchListener(FoodEntryAdapter adapter, Reminder reminder) {
        this.holder = adapter;
        this.reminder = reminder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The host is cast to ReminderFragment, so the adapter must belong to that fragment.
        ReminderFragment reminderFragment = (ReminderFragment) this.holder.host;
        Reminder reminder = this.reminder;
        if (z) {
            AlarmReceiver.schedule(reminderFragment.context, reminder);
            reminderFragment.database.updateActive(reminder.id, 1);
            return;
        }
        AlarmReceiver.cancel(reminderFragment.context, reminder);
        reminderFragment.database.updateActive(reminder.id, 0);
    }
}
