/*
 * Binds a ReminderFragment: it assigns the reminder RecyclerView and wires the add button to
 * addReminder. It also copies the week and week_simple string arrays from the root view's context
 * resources into the fragment.
 */
package com.talnotec.karate.workout.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class ReminderFragment_ViewBinding implements Unbinder {
    public View addReminderView;

    public ReminderFragment_ViewBinding(ReminderFragment fragment, View view) {
        fragment.mReminderRc = c_2.b(c_2.c(view, R.id.rc_reminder, "field 'mReminderRc'"), R.id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
        View addReminder = c_2.c(view, R.id.fb_add_reminder, "method 'addReminder'");
        this.addReminderView = addReminder;
        addReminder.setOnClickListener(new AddReminderClickListener(fragment));
        Resources res = view.getContext().getResources();
        fragment.weekSimple = res.getStringArray(R.array.week_simple);
        fragment.weekList = res.getStringArray(R.array.week);
    }

    @Override
    public void unbind() {
        this.addReminderView.setOnClickListener(null);
        this.addReminderView = null;
    }
}
