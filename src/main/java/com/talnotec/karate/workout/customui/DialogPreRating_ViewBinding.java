/*
 * Fills DialogPreRating's image, rating bar and two text fields from source by id, casting each
 * view to its field type. It wires btn_close to CloseClickListener and btn_rate to
 * RateClickListener, and both listeners call target.onClick. findRequiredView throws when an id is
 * absent, naming the field or method. unbind detaches the two button listeners and nulls their
 * references.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.admodule.CustomRatingBar;

public class DialogPreRating_ViewBinding implements Unbinder {
    public View closeButton;
    public View rateButton;

    public DialogPreRating_ViewBinding(final DialogPreRating target, View source) {
        View view;
        target.imgRating = Utils.castView(Utils.findRequiredView(source, R.id.img_rate, "field 'imgRating'"), R.id.img_rate, "field 'imgRating'", ImageView.class);
        target.mRatingBar = Utils.castView(Utils.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'", CustomRatingBar.class);
        target.mPreRateTitle = Utils.castView(Utils.findRequiredView(source, R.id.txt_pre_rate_title, "field 'mPreRateTitle'"), R.id.txt_pre_rate_title, "field 'mPreRateTitle'", TextView.class);
        target.mPreRateFeedback = Utils.castView(Utils.findRequiredView(source, R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'"), R.id.txt_pre_rate_feedback, "field 'mPreRateFeedback'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
        closeButton = view;
        view.setOnClickListener(new CloseClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_rate, "method 'onClick'");
        rateButton = view;
        view.setOnClickListener(new RateClickListener(target));
    }

    @Override
    public void unbind() {
        // Each button field is nulled after its listener is removed, so unbind must not run twice.
        closeButton.setOnClickListener(null);
        closeButton = null;
        rateButton.setOnClickListener(null);
        rateButton = null;
    }
}
