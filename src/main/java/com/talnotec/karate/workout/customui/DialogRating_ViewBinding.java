/*
 * Connects a DialogRating to its inflated views: each required view is looked up by id and cast
 * into the dialog's fields, and the submit button gets a SubmitClickListener that calls
 * closeFeedback.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import binding.ButterKnifeUtils;

public class DialogRating_ViewBinding implements Unbinder
{
    /**
     * Kept so unbind can detach the listener it set.
     */
    public View submitView;

    public DialogRating_ViewBinding(final DialogRating target, View source)
    {
        target.edtFeedback = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.edtFeedBack, "field 'edtFeedback'"), R.ViewIds.edtFeedBack, "field 'edtFeedback'", EditText.class);
        target.mRatingBar = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.ratingBar, "field 'mRatingBar'"), R.ViewIds.ratingBar, "field 'mRatingBar'", RatingBar.class);
        submitView = ButterKnifeUtils.findRequiredView(source, R.ViewIds.btnSubmitRate, "method 'closeFeedback'");
        submitView.setOnClickListener(new SubmitClickListener(target));

    }

    @Override
    public void unbind()
    {
        // Only the submit listener is cleared; edtFeedback and mRatingBar keep their views. A
        // second unbind would fail on the nulled field.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
