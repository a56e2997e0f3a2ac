/*
 * Holds the dialog's root and its two choice texts as final fields set once by the constructor;
 * what each choice does is decided by whoever attaches listeners to them.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of the Health Connect update dialog (layout options): its two choices option1 and
 * option2.
 */
public final class OptionsBinding {
    public final LinearLayout rootView;
    public final TextView option1;
    public final TextView option2;

    public OptionsBinding(LinearLayout rootView, TextView option1, TextView option2) {
        this.rootView = rootView;
        this.option1 = option1;
        this.option2 = option2;
    }
}
