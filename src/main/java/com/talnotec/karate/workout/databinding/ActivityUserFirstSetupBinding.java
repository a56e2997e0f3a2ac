/*
 * Inflates the first setup layout with no parent and holds its title, step pager, Next button and
 * ad container in final fields. The casts require the root to be a LinearLayout and each id to
 * match its declared type, or they throw ClassCastException.
 */
package com.talnotec.karate.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.CustomViewPager;

/**
 * View binding of the first setup screen (layout activity_user_first_setup).
 */
public final class ActivityUserFirstSetupBinding {
    public final LinearLayout rootView;
    public final TextView title;
    /**
     * The swipe-less CustomViewPager, so the setup page changes only from code.
     */
    public final CustomViewPager pager;
    public final Button btnNext;
    public final FrameLayout adContainer;

    private ActivityUserFirstSetupBinding(LinearLayout rootView, TextView title, CustomViewPager pager, Button btnNext, FrameLayout adContainer) {
        this.rootView = rootView;
        this.title = title;
        this.pager = pager;
        this.btnNext = btnNext;
        this.adContainer = adContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUserFirstSetupBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes take effect only once the caller
        // attaches it to a container.
        View root = inflater.inflate(R.layout.activity_user_first_setup, null, false);
        return new ActivityUserFirstSetupBinding((LinearLayout) root,
                (TextView) root.findViewById(R.id.title),
                (CustomViewPager) root.findViewById(R.id.pager),
                (Button) root.findViewById(R.id.btnNext),
                (FrameLayout) root.findViewById(R.id.ad_container));
    }
}
