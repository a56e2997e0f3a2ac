/*
 * Binds the premium layout. bind casts the root to LinearLayout, finds the premium button and
 * passes the included second banner to PremiumSecondBannerBinding. inflate inflates with no parent
 * and binds the result, so the caller attaches the root.
 */
package com.talnotec.karate.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talnotec.karate.workout.R;

/**
 * View binding of the premium screen (layout activity_premium).
 */
public final class ActivityPremiumBinding {
    public final LinearLayout rootView;
    public final ImageView btnGoPremium;
    public final PremiumSecondBannerBinding secondBanner;

    private ActivityPremiumBinding(LinearLayout rootView, ImageView btnGoPremium, PremiumSecondBannerBinding secondBanner) {
        this.rootView = rootView;
        this.btnGoPremium = btnGoPremium;
        this.secondBanner = secondBanner;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPremiumBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_premium, null, false));
    }

    public static ActivityPremiumBinding bind(View root) {
        // The root must be a LinearLayout and btn_go_premium an ImageView, or the casts throw
        // ClassCastException.
        return new ActivityPremiumBinding((LinearLayout) root,
                (ImageView) root.findViewById(R.id.btn_go_premium),
                PremiumSecondBannerBinding.bind(root.findViewById(R.id.second_banner)));
    }
}
