/*
 * Stand-in for KProgressHUD (com.kaopiz.kprogresshud, not served here): a plain working HUD. It is
 * a dialog with no title whose rounded dark panel (the app's copy of the library's BackgroundLayout)
 * holds a spinning ProgressBar and, when set, a label and a details line. Only the members the
 * program calls.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.karate.workout.customui.kprogresshud.BackgroundLayout;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final ProgressBar spinner;
    private final TextView labelText;
    private final TextView detailsText;
    private float dimAmount = 0;
    private int animateSpeed = 1;

    public KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        BackgroundLayout background = new BackgroundLayout(context, null);
        background.setOrientation(LinearLayout.VERTICAL);
        background.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        background.setPadding(padding, padding, padding, padding);
        background.setBaseColor(0xB0000000);
        background.setCornerRadius(10);

        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        background.addView(spinner);

        labelText = new TextView(context);
        labelText.setTextColor(Color.WHITE);
        labelText.setVisibility(View.GONE);
        background.addView(labelText);

        detailsText = new TextView(context);
        detailsText.setTextColor(Color.WHITE);
        detailsText.setVisibility(View.GONE);
        background.addView(detailsText);

        dialog.setContentView(background);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored. The enum here has only the spinning style, while the library also has
     * determinate pie, annular and bar styles.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String label) {
        labelText.setText(label);
        labelText.setVisibility(label != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        detailsText.setText(detailsLabel);
        detailsText.setVisibility(detailsLabel != null ? View.VISIBLE : View.GONE);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        dialog.setOnCancelListener(null);
        return this;
    }

    /** The platform spinner turns at its own pace; the speed is kept but does not change it. */
    public KProgressHUD setAnimationSpeed(int scale) {
        animateSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        if (dimAmount >= 0 && dimAmount <= 1) {
            this.dimAmount = dimAmount;
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.dimAmount = dimAmount;
            layoutParams.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
