package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Fragment that builds its dialog as a BottomSheetDialog instance, styled from the theme when no
 * explicit style is set.
 */
public class ThemedDialogFragment extends AppCompatDialogFragment {

    @Override
    public final void dismiss() {
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            boolean flag = ((BottomSheetDialog) dialog).getBehavior().isHideable();
        }
        // Dismisses with both flags false; the flag read from the bottom sheet behaviour is
        // computed but does not change this call.
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        int i = getTheme();
        // A zero theme means no style was supplied, so one is looked up in the current theme.
        if (i == 0) {
            TypedValue typedValue = new TypedValue();
            // Fall back to a fixed style when the theme does not set one
            if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, typedValue, true)) {
                i = typedValue.resourceId;
            } else {
                i = com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }
        // The dialog's constructor sets it cancelable, adds its bottom sheet callback, drops the
        // title and reads the edge-to-edge flag from the theme.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, i);
        return bottomSheetDialog;
    }
}
