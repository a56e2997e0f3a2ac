/*
 * Keeps the fragment's repeatMask in step with a multi-choice dialog, where item i maps to bit i.
 * The bit is set when the item is checked and cleared when it is unchecked, so checking items 0
 * and 2 gives 5.
 */
package app.exercise.video;

import android.content.DialogInterface;

import com.talnotec.karate.workout.fragment.ReminderFragment;

public final class WeekdayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ReminderFragment fragment;

    public WeekdayChoiceListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        ReminderFragment reminderFragment =  this.fragment;
        if (z) {
            reminderFragment.repeatMask |= 1 << i;
        } else {
            reminderFragment.repeatMask &= ~(1 << i);
        }
    }
}
