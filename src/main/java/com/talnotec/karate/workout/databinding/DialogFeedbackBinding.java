package com.talnotec.karate.workout.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

/**
 * View binding of the feedback form (layout dialog_feedback): first is the submit button
 * (btnSubmitRate), feedbackText the text field (edtFeedBack), ratingBar the stars (ratingBar).
 */
public final class DialogFeedbackBinding {
    public final LinearLayout rootView;
    public final Button first;
    public final EditText feedbackText;
    public final RatingBar ratingBar;

    public DialogFeedbackBinding(LinearLayout rootView, Button first, EditText feedbackText, RatingBar ratingBar) {
        this.rootView = rootView;
        this.first = first;
        this.feedbackText = feedbackText;
        this.ratingBar = ratingBar;
    }
}
