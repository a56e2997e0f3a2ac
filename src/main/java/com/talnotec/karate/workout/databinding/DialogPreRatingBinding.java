package com.talnotec.karate.workout.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.karate.workout.admodule.CustomRatingBar;

/**
 * View binding of the rating prompt (layout dialog_pre_rating): first is the close button
 * (btn_close), second the rate button (btn_rate), third the rating image (img_rate), fourth the
 * star bar (ratingBar), fifth the feedback line (txt_pre_rate_feedback), sixth the title
 * (txt_pre_rate_title).
 */
public final class DialogPreRatingBinding {
    public final LinearLayout rootView;
    public final Button first;
    public final Button second;
    public final ImageView third;
    public final CustomRatingBar fourth;
    public final TextView fifth;
    public final TextView sixth;

    public DialogPreRatingBinding(LinearLayout rootView, Button first, Button second, ImageView third,
                                  CustomRatingBar fourth, TextView fifth, TextView sixth) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
