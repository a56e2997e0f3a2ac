/*
 * Carries the root layout and the two number pickers of the time page as final fields, each set
 * once by the constructor and never reassigned.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * View binding of the reminder time page (layout fragment_reminder_first_setup): b is the hour
 * picker (npkHour), c the minute picker (npkMinute).
 */
public final class FragmentReminderFirstSetupBinding {
    public final LinearLayout rootView;
    public final NumberPicker b;
    public final NumberPicker c;

    public FragmentReminderFirstSetupBinding(LinearLayout rootView, NumberPicker b, NumberPicker c) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
    }
}
