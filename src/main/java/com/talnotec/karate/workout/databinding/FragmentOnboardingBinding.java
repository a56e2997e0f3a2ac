/*
 * Stores one onboarding page's root, image, description and title exactly as the caller passes
 * them; the constructor does nothing else.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of one onboarding page (layout fragment_onboarding): second is the image
 * (imgOnboardIntro), third the description (tvOnboardIntro), fourth the title (tvOnboardTitle).
 */
public final class FragmentOnboardingBinding {
    public final LinearLayout rootView;
    public final ImageView second;
    public final TextView third;
    public final TextView fourth;

    public FragmentOnboardingBinding(LinearLayout rootView, ImageView second, TextView third, TextView fourth) {
        this.rootView = rootView;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
