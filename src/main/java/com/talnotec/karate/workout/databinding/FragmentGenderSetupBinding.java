/*
 * Stores the gender page's root and its two option rows, as passed in by the caller, in final
 * fields.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.LinearLayout;

/**
 * View binding of the gender page (layout fragment_gender_setup): target is the first option
 * (lnFemale), payload the second (lnMale).
 */
public final class FragmentGenderSetupBinding {
    public final LinearLayout rootView;
    public final LinearLayout target;
    public final LinearLayout payload;

    public FragmentGenderSetupBinding(LinearLayout rootView, LinearLayout target, LinearLayout payload) {
        this.rootView = rootView;
        this.target = target;
        this.payload = payload;
    }
}
