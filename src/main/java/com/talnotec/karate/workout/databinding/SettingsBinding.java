/*
 * Holds the sync sheet's root, icon, switch and label as final fields set once by the constructor;
 * unlike the other bindings here, the root field is named root rather than rootView.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the Health Connect sheet (layout settings): icon, the auto-sync switch
 * (syncSwitch) and label.
 */
public final class SettingsBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final Switch syncSwitch;
    public final TextView label;

    public SettingsBinding(ConstraintLayout root, ImageView icon, Switch syncSwitch, TextView label) {
        this.root = root;
        this.icon = icon;
        this.syncSwitch = syncSwitch;
        this.label = label;
    }
}
