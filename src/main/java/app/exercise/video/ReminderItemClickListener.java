/*
 * Click handler for a reminder row, reaching the fragment through the adapter's host. Kind 0 opens
 * the fragment's repeat-day dialog for this reminder. Any other kind shows a delete confirmation.
 * Confirming runs ReminderDialogClickListener with kind 1, which cancels the alarm and deletes the
 * reminder.
 */
package app.exercise.video;

import android.view.View;

import app.list.adapter.FoodEntryAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.fragment.ReminderFragment;
import com.talnotec.karate.workout.model.Reminder;

public final class ReminderItemClickListener implements View.OnClickListener {
    public final int kind;
    public final FoodEntryAdapter holder;
    public final Reminder reminder;

    public ReminderItemClickListener(FoodEntryAdapter adapter, Reminder reminder, int i) {
        this.kind = i;
        this.holder = adapter;
        this.reminder = reminder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ReminderFragment) this.holder.host).showRepeatDialog(this.reminder);
                return;
            default:
                // The host is cast to ReminderFragment, so this adapter must have been created by
                // that fragment.
                ReminderFragment reminderFragment = (ReminderFragment) this.holder.host;
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(reminderFragment.requireContext());
                alertDialogBuilder.setMessage(reminderFragment.getString(R.string.alert_delete_reminder));
                // The negative button has no listener, so it only dismisses the dialog.
                alertDialogBuilder.setNegativeButton(reminderFragment.getString(17039360), null);
                alertDialogBuilder.setPositiveButton(reminderFragment.getString(17039370), new ReminderDialogClickListener(reminderFragment, this.reminder, 1));
                alertDialogBuilder.show();
                return;
        }
    }
}
