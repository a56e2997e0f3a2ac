/*
 * Binds the plan chooser of the premium screen. bind looks up nine child views by id under the
 * given root and hands them to the private constructor, so bind is the only way to build one.
 */
package com.talnotec.karate.workout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.karate.workout.R;

/**
 * View binding of the premium plans (layout premium_second_banner).
 */
public final class PremiumSecondBannerBinding {
    public final LinearLayout rootView;
    public final TextView subHeadline;
    public final LinearLayout choseWeekly;
    public final LinearLayout choseMonthly;
    public final LinearLayout choseYearly;
    public final ImageView checkWeekly;
    public final ImageView checkMonthly;
    public final ImageView checkYearly;
    public final TextView weeklyMonthly;
    public final TextView yearlyMonthly;

    /**
     * Private, so instances come only from bind, which supplies every view; the fields are final
     * and set here once.
     */
    private PremiumSecondBannerBinding(LinearLayout rootView, TextView subHeadline, LinearLayout choseWeekly,
                                       LinearLayout choseMonthly, LinearLayout choseYearly, ImageView checkWeekly,
                                       ImageView checkMonthly, ImageView checkYearly, TextView weeklyMonthly,
                                       TextView yearlyMonthly) {
        this.rootView = rootView;
        this.subHeadline = subHeadline;
        this.choseWeekly = choseWeekly;
        this.choseMonthly = choseMonthly;
        this.choseYearly = choseYearly;
        this.checkWeekly = checkWeekly;
        this.checkMonthly = checkMonthly;
        this.checkYearly = checkYearly;
        this.weeklyMonthly = weeklyMonthly;
        this.yearlyMonthly = yearlyMonthly;
    }

    /**
     * Casts root straight to LinearLayout, so a root of another type throws ClassCastException.
     * Each child comes from findViewById, which returns null for an id missing from the inflated
     * layout; that null is stored without complaint and fails only when the field is used.
     */
    public static PremiumSecondBannerBinding bind(View root) {
        return new PremiumSecondBannerBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.sub_headline),
                (LinearLayout) root.findViewById(R.id.chose_weekly),
                (LinearLayout) root.findViewById(R.id.chose_monthly),
                (LinearLayout) root.findViewById(R.id.chose_yearly),
                (ImageView) root.findViewById(R.id.check_weekly),
                (ImageView) root.findViewById(R.id.check_monthly),
                (ImageView) root.findViewById(R.id.check_yearly),
                (TextView) root.findViewById(R.id.weekly_monthly),
                (TextView) root.findViewById(R.id.yearly_monthly));
    }
}
