/*
 * Holds the body-measurement page's eight views as final fields assigned once by the constructor.
 * The letter-named fields keep the names they were given, so the constructor's parameter order is
 * the only link between each view and its field. Swapping two arguments of the same type, such as
 * two NumberPickers or two TextViews, would still compile but would bind the wrong view.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * View binding of the weight and height page (layout fragment_user_info_setup): b, c and d are
 * the pickers npHeight1, npHeight2 and npWeight1, e the unit group rgUnit, f, z and A the labels
 * txt_height_unit_1, txt_height_unit_2 and txt_weight_unit.
 */
public final class FragmentUserInfoSetupBinding {
    public final LinearLayout rootView;
    public final NumberPicker b;
    public final NumberPicker c;
    public final NumberPicker d;
    public final RadioGroup e;
    public final TextView f;
    public final TextView z;
    public final TextView A;

    public FragmentUserInfoSetupBinding(LinearLayout rootView, NumberPicker b, NumberPicker c, NumberPicker d,
                                        RadioGroup e, TextView f, TextView z, TextView A) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.z = z;
        this.A = A;
    }
}
