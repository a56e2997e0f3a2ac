/*
 * Show listener for the DialogSettings dialog: once the dialog is on screen it finds the material
 * bottom-sheet container and sets it to expanded, so the sheet does not stop at peek height.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the sound settings sheet fully expanded once it is shown.
 */
public final class SoundDialogShowListener implements DialogInterface.OnShowListener {
    public final DialogSettings dialog;

    public SoundDialogShowListener(DialogSettings dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast needs a BottomSheetDialog, which DialogSettings supplies by extending
        // BottomSheetDialogFragment.
        View sheet = ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Without the container the sheet keeps its default state.
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
