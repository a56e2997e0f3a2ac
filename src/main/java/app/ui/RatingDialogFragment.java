/*
 * Pre-rating prompt: the user picks stars, then rate either opens the store listing at five stars
 * or chains to FeedbackDialogFragment below that, while close only logs and dismisses. While the
 * view is up it turns off AppOpenManager's resume flag, and onCancel and onDismiss turn it back on
 * only when the remote config flag app_resume is true. The star listener keeps currentRating and
 * the feedback text in step, and onClick reads currentRating.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.talnotec.karate.workout.admodule.AppOpenManager;
import com.talnotec.karate.workout.databinding.DialogPreRatingBinding;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.admodule.CustomRatingBar;

public class RatingDialogFragment extends DialogFragment implements View.OnClickListener {
    public DialogPreRatingBinding binding;
    /**
     * Starts at 5 while the bar starts at 0 stars, so pressing rate without touching the stars
     * takes the five-star path.
     */
    public int currentRating = 5;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(2131558523, null, false);
        // Each lookup first sets viewId, so the exception names the first missing view; the
        // banner, logo and note views are only checked for presence and are not kept in the
        // binding.
        int viewId = 2131361967;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_close);
        if (button != null) {
            viewId = 2131361981;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_rate);
            if (button2 != null) {
                viewId = 2131362230;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_banner)) != null) {
                    viewId = 2131362265;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_logo)) != null) {
                        viewId = 2131362303;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_rate);
                        if (imageView != null) {
                            viewId = 2131362597;
                            CustomRatingBar customRatingBar = (CustomRatingBar) ViewBindings.findChildViewById(inflate, R.id.ratingBar);
                            if (customRatingBar != null) {
                                viewId = 2131362969;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_pre_rate_feedback);
                                if (textView != null) {
                                    viewId = 2131362970;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_pre_rate_title);
                                    if (textView2 != null) {
                                        viewId = 2131362979;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txt_rate_note)) != null) {
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            this.binding = new DialogPreRatingBinding(linearLayout, button, button2, imageView, customRatingBar, textView, textView2);
                                            return linearLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && isAdded()) {
            dialog.setDismissMessage((Message) null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("", new Bundle());
        // The bar starts empty and editable with a maximum of 5, and the default feedback text
        // stays until a star value arrives.
        this.binding.ratingBar.setStars(0.0f);
        this.binding.ratingBar.setCanChange(true);
        this.binding.ratingBar.setMax(5);
        this.binding.ratingBar.setStep(true);
        this.binding.feedbackText.setText(getString(R.string.txt_pre_rate_feedback_default));
        this.binding.ratingBar.setOnStarChangeListener(num -> {
            // The star value is truncated to an int: 1 and 2 pick the bad text, 3 and 4 the good
            // text, 5 the excellent text, and any other value, such as 0, leaves the text as it
            // was.
            currentRating = (int) num;
            switch (currentRating) {
                case 1:
                case 2:
                    this.binding.feedbackText.setText(getString(R.string.txt_pre_rate_feedback_bad));
                    break;
                case 3:
                case 4:
                    this.binding.feedbackText.setText(getString(R.string.txt_pre_rate_feedback_good));
                    break;
                case 5:
                    this.binding.feedbackText.setText(getString(R.string.txt_pre_rate_feedback_excellent));
                    break;
            }
        });
        this.binding.rateButton.setOnClickListener(this);
        this.binding.closeButton.setOnClickListener(this);
        // Turned off while the dialog is up; onCancel and onDismiss are the only places here that
        // may switch it back on.
        AppOpenManager.getInstance().isResumeEnabled = false;
    }

    @Override
    public final void onClick(View v) {
        int id5 = v.getId();
        // The rate path logs currentRating, then branches: exactly 5 goes to the store, anything
        // lower opens the feedback dialog, and both end by dismissing this one.
        if (id5 != R.id.btn_close) {
            if (id5 == R.id.btn_rate) {
                Bundle bundle10 = new Bundle();
                bundle10.putInt("Rate", currentRating);
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                analytics.logEvent("click_rate_scr_pre_rating", bundle10);
                if (currentRating == 5) {
                    FragmentActivity host = requireActivity();
                    // commit() writes IS_RATED synchronously before leaving for the store, and
                    // disableAdResumeByClick is set on the shared AppOpenManager before the store
                    // activity starts.
                    PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean("IS_RATED", true).commit();
                    AppOpenManager.getInstance().disableAdResumeByClick = true;
                    Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store activity out of the back stack once the user
                    // leaves it.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
                    }
                } else {
                    FeedbackDialogFragment dialog3 = new FeedbackDialogFragment();
                    // Shown on the activity's fragment manager, so dismissing this dialog on the
                    // next line does not remove it.
                    dialog3.show(requireActivity().getSupportFragmentManager(), "rating");
                }
                dismiss();
            }
        } else {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
            analytics.logEvent("click_close_scr_pre_rating", new Bundle());
            dismiss();
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A cancel is followed by a dismiss, so both callbacks may set the flag; setting it twice
        // leaves the same value.
        if (FirebaseRemoteConfig.getInstance().getBoolean("app_resume")) {
            AppOpenManager.getInstance().isResumeEnabled = true;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (FirebaseRemoteConfig.getInstance().getBoolean("app_resume")) {
            AppOpenManager.getInstance().isResumeEnabled = true;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // requestFeature must come before the dialog's content is set, so it runs here as the
        // dialog is created.
        onCreateDialog.getWindow().requestFeature(1);
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return onCreateDialog;
    }
}
