/*
 * Sizes a bottom sheet dialog's sheet view and attaches a single callback to its
 * BottomSheetBehavior when the dialog appears. onShow casts the dialog, looks up the sheet view,
 * replaces the behavior's callback list with a new callback, resizes the view against the host
 * activity's screen height, then calls I(3) on the behavior.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final HostFragment fragment;

    public BottomSheetShowListener(HostFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        HostFragment hostFragment = this.fragment;
        // getClass() acts as a null check on the fragment; B2.getClass() below does the same for
        // the behavior.
        hostFragment.getClass();
        S4.h_2 bottomSheetDialog = (S4.h_2) dialogInterface;
        View findViewById = bottomSheetDialog.findViewById(2131362104);
        BottomSheetBehavior B2 = BottomSheetBehavior.B(findViewById);
        S4.f_2 callback = new S4.f_2(B2, 1);
        B2.getClass();
        Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
        ArrayList callbacks = B2.p0;
        // Clearing the list first leaves the new callback as its only entry, so any callbacks
        // added earlier, including ones the library set itself, are dropped; the log line above
        // records that warning.
        callbacks.clear();
        callbacks.add(callback);
        ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
        // Screen metrics come from the host's default display, so the fragment's context must be
        // an Activity or the cast on the next line throws.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) hostFragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // the sheet takes 90% of the screen height
        int height = (int) (((float) displayMetrics.heightPixels) * 0.9f);
        // Example: heightPixels 2000 gives a height of 1800 pixels; with null layout params the
        // new height is not applied.
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        findViewById.setLayoutParams(layoutParams);
        B2.I(3);
    }
}
