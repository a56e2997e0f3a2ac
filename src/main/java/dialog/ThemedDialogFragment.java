package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import S4.f_2;
import S4.h_2;

import i.B_2;

/**
 * Fragment that builds its dialog as an h_2 instance, styled from the theme when no explicit style
 * is set.
 */
public class ThemedDialogFragment extends B_2 {

    @Override
    public final void p0() {
        Dialog dialog = this.C0;
        if (dialog instanceof h_2) {
            boolean flag = ((h_2) dialog).i().b0;
        }
        // Dismisses with both flags false; the flag read from the h_2 behaviour is computed but
        // does not change this call.
        q0(false, false);
    }

    @Override
    public Dialog r0(Bundle savedInstanceState) {
        Context context = x();
        int i = this.w0;
        // A zero w0 means no style was supplied, so one is looked up in the current theme.
        if (i == 0) {
            TypedValue typedValue = new TypedValue();
            // Fall back to a fixed style when the theme does not set one
            if (context.getTheme().resolveAttribute(2130968726, typedValue, true)) {
                i = typedValue.resourceId;
            } else {
                i = 2132083346;
            }
        }
        h_2 bottomSheetDialog = new h_2(context, i);
        bottomSheetDialog.C = true;
        bottomSheetDialog.D = true;
        bottomSheetDialog.I = new f_2(bottomSheetDialog, 0);
        bottomSheetDialog.e().g(1);
        // Reads one boolean theme attribute; when the theme does not define it, G stays false.
        bottomSheetDialog.G = bottomSheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969080}).getBoolean(0, false);
        return bottomSheetDialog;
    }
}
