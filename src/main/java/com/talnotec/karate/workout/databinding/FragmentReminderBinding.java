/*
 * Holds the three views of the reminder list screen so callers reach them as fields instead of
 * looking them up; the constructor only stores the references it is given and checks none of them.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the reminder list (layout fragment_reminder): primary is the add button
 * (fb_add_reminder), secondary the list (rc_reminder).
 */
public final class FragmentReminderBinding {
    public final RelativeLayout rootView;
    public final FloatingActionButton primary;
    public final RecyclerView secondary;

    public FragmentReminderBinding(RelativeLayout rootView, FloatingActionButton primary, RecyclerView secondary) {
        this.rootView = rootView;
        this.primary = primary;
        this.secondary = secondary;
    }
}
