/*
 * Starts looping playback at the speed held by SpeedDialog once a MediaPlayer finishes preparing.
 */
package app.ui;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class LoopingSpeedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final SpeedDialog dialog;

    public LoopingSpeedListener(SpeedDialog speedDialog, int i) {
        this.type = i;
        this.dialog = speedDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Whatever the type value, the player loops and takes the dialog's speed as read at this
        // moment; later changes to speed do not reach a player already prepared.
        switch (this.type) {
            case 0:
                SpeedDialog speedDialog = this.dialog;
                // Null check on the dialog before the player is changed.
                speedDialog.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedDialog.speed));
                return;
            default:
                SpeedDialog speedDialog2 = this.dialog;
                speedDialog2.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedDialog2.speed));
                return;
        }
    }
}
