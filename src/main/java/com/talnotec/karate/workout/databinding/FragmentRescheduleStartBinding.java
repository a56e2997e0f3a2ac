/*
 * Groups the reschedule start screen's root, button, radio group and two texts as final fields.
 * The constructor sets them once, in the order of its parameters, and they never change
 * afterwards.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the reschedule start screen (layout fragment_reschedule_start): the level
 * choices, the current and the chosen level, and the button that goes on.
 */
public final class FragmentRescheduleStartBinding {
    public final RelativeLayout rootView;
    public final Button btnDone;
    public final RadioGroup rdgLevels;
    public final TextView tvMaxRmInfo;
    public final TextView tvWorkoutInfo;

    public FragmentRescheduleStartBinding(RelativeLayout rootView, Button btnDone, RadioGroup rdgLevels, TextView tvMaxRmInfo, TextView tvWorkoutInfo) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.rdgLevels = rdgLevels;
        this.tvMaxRmInfo = tvMaxRmInfo;
        this.tvWorkoutInfo = tvWorkoutInfo;
    }
}
