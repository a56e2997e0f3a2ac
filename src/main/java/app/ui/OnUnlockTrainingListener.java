/*
 * Callback interface with four no-argument actions; the implementer decides what each one does
 * when the unlock dialog reports it.
 */
package app.ui;

/**
 * The host of the unlock dialog of a locked premium plan: close, go premium, watch a video, or
 * cancel the dialog.
 */
public interface OnUnlockTrainingListener {
    void onGoPremium();

    void onWatchVideo();

    void onCloseDialog();

    void onCancel();
}
