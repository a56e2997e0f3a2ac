/*
 * Forwards a cancel of the unlock dialog to the fragment's listener, if one is set when the cancel
 * happens.
 */
package app.ads3;

import android.content.DialogInterface;

import app.ui.UnlockDialogFragment;

/**
 * Cancelling the unlock dialog (back or a tap outside) is passed on to its host.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final UnlockDialogFragment fragment;
    public final int kind;

    public CancelListener(UnlockDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The listener is read at cancel time, so one set or cleared after this object is built
        // still takes effect.
        if (fragment.listener != null) {
            fragment.listener.onCancel();
        }
    }
}
