/*
 * Groups the rating prompt's views in one object. The caller passes every view in and the
 * constructor only stores them, so no lookup happens here.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.karate.workout.admodule.CustomRatingBar;

/**
 * View binding of the rating prompt (layout dialog_pre_rating): the close button (btn_close), the
 * rate button (btn_rate), the rating image (img_rate), the star bar (ratingBar), the feedback line
 * (txt_pre_rate_feedback) and the title (txt_pre_rate_title).
 */
public final class DialogPreRatingBinding {
    public final LinearLayout rootView;
    public final Button closeButton;
    public final Button rateButton;
    public final ImageView rateImage;
    /**
     * A CustomRatingBar, so it offers the change-permission, step and single-listener setters.
     */
    public final CustomRatingBar ratingBar;
    public final TextView feedbackText;
    public final TextView titleText;

    public DialogPreRatingBinding(LinearLayout rootView, Button closeButton, Button rateButton, ImageView rateImage,
                                  CustomRatingBar ratingBar, TextView feedbackText, TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.rateButton = rateButton;
        this.rateImage = rateImage;
        this.ratingBar = ratingBar;
        this.feedbackText = feedbackText;
        this.titleText = titleText;
    }
}
