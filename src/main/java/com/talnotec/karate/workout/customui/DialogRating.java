/*
 * Shows a rating-and-feedback dialog: i0 inflates dialog_feedback and binds its fields through
 * ButterKnife, v0 logs a screen event, and t0 stretches the window to full width over a
 * transparent background. When the submit button is pressed, SubmitClickListener calls
 * closeFeedback, which reads the star rating and typed text, logs them as one analytics event,
 * then calls N0(false, false). h0 calls H0(true) once the superclass setup has run.
 */
package com.talnotec.karate.workout.customui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;

public class DialogRating extends DialogFragment
{
    @BindView(R.ViewIds.edtFeedBack)
    public EditText edtFeedback;

    @BindView(R.ViewIds.ratingBar)
    public RatingBar mRatingBar;

    @Override
    public View i0(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        // attachToRoot is false, so the view comes back unattached and the caller decides where it
        // goes.
        View view = inflater.inflate(R.layout.dialog_feedback, container, false);
        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view)
    {
        // The event carries an empty bundle; only its name marks the screen.
        FirebaseAnalytics.getInstance(this.K()).a(new Bundle(), "scr_rating_feedback");
    }

    @Override
    public void h0(Bundle savedInstanceState)
    {
        super.h0(savedInstanceState);
        this.H0(true);
    }

    @Override
    public void k0()
    {
        if (G0 != null && P())
        {
            G0.setDismissMessage(null);
        }

        // The dismiss message is cleared before the superclass call runs.
        super.k0();
    }

    @Override
    public void t0()
    {
        super.t0();
        Dialog dialog = G0;
        if (dialog != null)
        {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
            // content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick(R.ViewIds.btnSubmitRate)
    public void closeFeedback()
    {
        Bundle bundle = new Bundle();
        // The float rating is truncated by the cast, so 3.5 stars is logged as 3.
        bundle.putInt("RATE", (int)mRatingBar.getRating());
        bundle.putString("Feedback", edtFeedback.getText().toString());

        FirebaseAnalytics.getInstance(this.K()).a(bundle, "click_submit_scr_rating_feedback");
        N0(false, false);
    }
}
