/*
 * Rating prompt: the user picks one to five stars on a CustomRatingBar, and the feedback text
 * follows the star count. btn_rate sends a five-star rating to the store and opens DialogRating
 * for lower ones. v0 switches AppOpenManager.isResumeEnabled off while the dialog is shown. Cancel
 * or dismissal switches it back on when the remote config flag app_open_resume is true. Each
 * screen view and click is logged as a FirebaseAnalytics event, and the rating field carries the
 * chosen stars from the bar's listener to onClick.
 */
package com.talnotec.karate.workout.customui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.admodule.AppOpenManager;
import com.talnotec.karate.workout.admodule.CustomRatingBar;

import config.RemoteConfig;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DialogPreRating extends DialogFragment{

    @BindView(R.id.img_rate)
    public ImageView imgRating;

    @BindView(R.id.ratingBar)
    public CustomRatingBar mRatingBar;

    @BindView(R.id.txt_pre_rate_title)
    public TextView mPreRateTitle;

    @BindView(R.id.txt_pre_rate_feedback)
    public TextView mPreRateFeedback;

    /**
     * Starts at 5 while the bar starts at 0 stars. Pressing rate without touching the bar
     * therefore takes the five-star store branch.
     */
    public int rating = 5;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // t0 sets the same transparent background again when it sizes the window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pre_rating, container, false);
        ButterKnife.a(view, this);
        return view;
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
    }

    @Override
    public void v0(Bundle savedInstanceState, View view) {
        FirebaseAnalytics.getInstance(K()).a(new Bundle(), "scr_pre_rating");
        mRatingBar.setStars(0.0F);
        mRatingBar.setCanChange(true);
        mRatingBar.setMax(5);
        mRatingBar.setStep(true);
        mPreRateFeedback.setText(Q(R.string.txt_pre_rate_feedback_default));
        mRatingBar.setOnStarChangeListener(num -> {
            // The float is truncated: 3.0 becomes 3 and shows the good text. A value of 0 matches
            // no case and leaves the previous text in place.
            rating = (int)num;
            switch (rating){
                case 1:
                case 2:
                    mPreRateFeedback.setText(Q(R.string.txt_pre_rate_feedback_bad));
                    break;
                case 3:
                case 4:
                    mPreRateFeedback.setText(Q(R.string.txt_pre_rate_feedback_good));
                    break;
                case 5:
                    mPreRateFeedback.setText(Q(R.string.txt_pre_rate_feedback_excellent));
                    break;
            }
        });

        // Stays off while this dialog is open. onCancel and onDismiss turn it back on only if
        // app_open_resume is true.
        AppOpenManager.getInstance().isResumeEnabled = false;
    }

    @Override
    public void t0() {
        super.t0();
        final Dialog dialog = G0;
        if (dialog != null) {
            // Full width, but only as tall as the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void k0()
    {
        if (G0 != null && P())
            G0.setDismissMessage(null);
        super.k0();
    }

    @OnClick
    public void onClick(View view) {
        // btn_close only logs the event and then falls through to N0 below. Ids other than the two
        // buttons return without closing the dialog.
        if (view.getId() == R.id.btn_close){
            FirebaseAnalytics.getInstance(K()).a(new Bundle(), "click_close_scr_pre_rating");
        } else if (view.getId() == R.id.btn_rate) {
            Bundle params = new Bundle();
            params.putInt("Rate", rating);
            FirebaseAnalytics.getInstance(K()).a(params, "click_rate_scr_pre_rating");
            // Only a rating of exactly 5 goes to the store; ratings of 1 to 4 open DialogRating
            // instead.
            if (rating == 5) {
                Context context = I();
                SimpleDateFormat sdf;
                sdf = new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                SharedPreferences sharedPref = context.getSharedPreferences(
                        PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPref.edit();
                // IS_RATED is stored in the default shared preferences. commit writes it
                // synchronously, before the store is opened.
                editor.putBoolean("IS_RATED", true);
                editor.commit();

                // Set before the app is left for the store.
                AppOpenManager.getInstance().disableAdResumeByClick = true;

                final Uri uri = Uri.parse("market://details?id=" + I().getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                // FLAG_ACTIVITY_NO_HISTORY keeps the store activity out of the back stack once the
                // user leaves it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                try {
                    K0(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the browser
                    K0(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + I().getPackageName())));
                }
            } else {
                DialogRating rating = new DialogRating();
                // This local DialogRating shadows the rating field. It is shown through S0 on
                // I().D0() with the tag rating.
                rating.S0(I().D0(), "rating");
            }
        } else {
            return;
        }
        // Reached after both close and rate, so either button closes this dialog.
        N0(false, false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Restores the flag on cancel as well as on dismissal, gated by the same remote config
        // key.
        if (RemoteConfig.getInstance().getBoolean("app_open_resume"))
            AppOpenManager.getInstance().isResumeEnabled = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (RemoteConfig.getInstance().getBoolean("app_open_resume"))
            AppOpenManager.getInstance().isResumeEnabled = true;
    }
}
