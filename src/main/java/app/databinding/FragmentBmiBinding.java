/*
 * Groups the BMI screen's views, which the caller finds and passes in. The binding does no lookup
 * of its own and keeps them as final fields for the fragment to read.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of the BMI layout (R.layout.fragment_bmi), looked up by BMIFragment.
 */
public final class FragmentBmiBinding {
    public final LinearLayout root;
    public final View bmiView;
    public final View heightText;
    public final View weightText;
    public final View bmiText;
    public final View cmText;
    public final View actionText;
    public final View ftText;
    public final View inText;
    public final View maleText;
    public final View femaleText;
    public final View descriptionText;

    /**
     * Twelve positional parameters, most of them typed View, so swapped arguments at a call site
     * still compile and bind the wrong view.
     */
    public FragmentBmiBinding(LinearLayout root, View bmiView, View heightText, View weightText, View bmiText,
            View cmText, View actionText, View ftText, View inText, View maleText, View femaleText,
            View descriptionText) {
        this.root = root;
        this.bmiView = bmiView;
        this.heightText = heightText;
        this.weightText = weightText;
        this.bmiText = bmiText;
        this.cmText = cmText;
        this.actionText = actionText;
        this.ftText = ftText;
        this.inText = inText;
        this.maleText = maleText;
        this.femaleText = femaleText;
        this.descriptionText = descriptionText;
    }
}
