/*
 * Each picker change stores the matching speed on the SpeedDialog and restarts its preview with a
 * new LoopingSpeedListener.
 */
package app.ui;

import android.widget.NumberPicker;

/**
 * Speed picker of the speed dialog: the preview video replays at the picked speed.
 */
public final class SpeedChangeListener implements NumberPicker.OnValueChangeListener {
    public final SpeedDialog dialog;

    public SpeedChangeListener(SpeedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal indexes speedValues; the 0..10 range set in setupViews keeps it in bounds.
        dialog.speed = dialog.speedValues[newVal];
        // A fresh prepared listener is set before resuming, so it is in place when playback
        // restarts.
        dialog.binding.videoView.setOnPreparedListener(new LoopingSpeedListener(dialog, 1));
        dialog.binding.videoView.resume();
        dialog.binding.videoView.start();
    }
}
