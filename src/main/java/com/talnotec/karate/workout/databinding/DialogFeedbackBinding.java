/*
 * Keeps the feedback dialog's submit button, text field and star bar under plain names; the caller
 * finds the views and the constructor only stores them.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * View binding of the feedback form (layout dialog_feedback): the submit button (btnSubmitRate),
 * the text field (edtFeedBack) and the stars (ratingBar).
 */
public final class DialogFeedbackBinding {
    public final LinearLayout rootView;
    public final Button submitButton;
    public final EditText feedbackText;
    /**
     * A plain RatingBar, unlike the CustomRatingBar in the rating prompt.
     */
    public final RatingBar ratingBar;

    public DialogFeedbackBinding(LinearLayout rootView, Button submitButton, EditText feedbackText, RatingBar ratingBar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.feedbackText = feedbackText;
        this.ratingBar = ratingBar;
    }
}
