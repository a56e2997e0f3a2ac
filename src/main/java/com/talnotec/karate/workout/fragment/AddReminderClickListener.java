/*
 * Click listener that ReminderFragment_ViewBinding sets on the add-reminder button; a ignores the
 * view and calls fragment.addReminder().
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;

import t2.b_2;

public final class AddReminderClickListener extends b_2 {
    public final ReminderFragment fragment;

    public AddReminderClickListener(ReminderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.addReminder();
    }
}
