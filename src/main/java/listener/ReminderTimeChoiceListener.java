/*
 * Copies each check-box tap into the done screen's selectedReminders array.
 */
package listener;

import android.content.DialogInterface;

import com.talnotec.karate.workout.activity.ui.workout.DoneActivity;

/**
 * Keeps the done screen's reminder-times choice in step with the dialog's check boxes.
 */
public final class ReminderTimeChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final DoneActivity activity;

    public ReminderTimeChoiceListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the tapped row's index, in the same order as reminderTimes, which
        // ReminderSaveListener reads when saving.
        activity.selectedReminders[which] = isChecked;
    }
}
