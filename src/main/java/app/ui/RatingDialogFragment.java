package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;
import app.ads2.RatingDialogBinding;
import app.click.SwitchClickListener;
import config.RemoteConfig;
import fragment.BaseDialogFragment;
import listeners.LevelBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.admodule.CustomRatingBar;

public class RatingDialogFragment extends BaseDialogFragment {
    public RatingDialogBinding binding;
    public int currentRating = 5;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = getLayoutInflater().inflate(2131558523, null, false);
        int viewId = 2131361967;
        Button button = (Button) android.support.v4.media.session.a_2.g(inflate, 2131361967);
        if (button != null) {
            viewId = 2131361981;
            Button button2 = (Button) android.support.v4.media.session.a_2.g(inflate, 2131361981);
            if (button2 != null) {
                viewId = 2131362230;
                if (((ImageView) android.support.v4.media.session.a_2.g(inflate, 2131362230)) != null) {
                    viewId = 2131362265;
                    if (((ImageView) android.support.v4.media.session.a_2.g(inflate, 2131362265)) != null) {
                        viewId = 2131362303;
                        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.g(inflate, 2131362303);
                        if (imageView != null) {
                            viewId = 2131362597;
                            CustomRatingBar customRatingBar = (CustomRatingBar) android.support.v4.media.session.a_2.g(inflate, 2131362597);
                            if (customRatingBar != null) {
                                viewId = 2131362969;
                                TextView textView = (TextView) android.support.v4.media.session.a_2.g(inflate, 2131362969);
                                if (textView != null) {
                                    viewId = 2131362970;
                                    TextView textView2 = (TextView) android.support.v4.media.session.a_2.g(inflate, 2131362970);
                                    if (textView2 != null) {
                                        viewId = 2131362979;
                                        if (((TextView) android.support.v4.media.session.a_2.g(inflate, 2131362979)) != null) {
                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                            this.binding = new RatingDialogBinding(linearLayout, button, button2, imageView, customRatingBar, textView, textView2);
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
        Dialog dialog = this.dialog;
        if (dialog != null && isAdded()) {
            dialog.setDismissMessage((Message) null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public final void onViewCreated(Bundle bundle, View view) {
        FirebaseAnalytics.getInstance(getContext()).a(new Bundle(), "");
        ((CustomRatingBar) this.binding.fourth).setStars(0.0f);
        ((CustomRatingBar) this.binding.fourth).setCanChange(true);
        ((CustomRatingBar) this.binding.fourth).setMax(5);
        ((CustomRatingBar) this.binding.fourth).setStep(true);
        ((TextView) this.binding.fifth).setText(getString(2132017731));
        ((CustomRatingBar) this.binding.fourth).setOnStarChangeListener(new LevelBinding(this, 19));
        ((Button) this.binding.second).setOnClickListener(new SwitchClickListener(this, 24));
        ((Button) this.binding.first).setOnClickListener(new SwitchClickListener(this, 24));
        AdManager.getInstance().appResumeEnabled = false;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (RemoteConfig.getInstance().getBoolean("app_resume")) {
            AdManager.getInstance().appResumeEnabled = true;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (RemoteConfig.getInstance().getBoolean("app_resume")) {
            AdManager.getInstance().appResumeEnabled = true;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.getWindow().requestFeature(1);
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return onCreateDialog;
    }
}
