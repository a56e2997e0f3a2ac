/*
 * Sets up a MediaPlayer once it is prepared. Every kind applies the playback speed read from the
 * owner's prefs, and kind decides only whether the video loops. Kinds 1, 3, 5 and 8 turn looping
 * off, which lets completion callbacks count plays. Kinds 0, 2, 4, 6 and 7, and any other value,
 * loop.
 */
package app.exercise.video;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final ExerciseFragment owner;
    public final int kind;

    public PreparedListener(ExerciseFragment exerciseFragment, int i) {
        this.kind = i;
        this.owner = exerciseFragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                // Looping replays continuously, so no completion callback fires for this player.
                mediaPlayer.setLooping(true);
                // The speed is a rate multiplier, for example 1.5 plays 50% faster.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                return;
            case 1:
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                // Looping is off so that each finished play reaches the completion listener.
                mediaPlayer.setLooping(false);
                return;
            case 2:
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                return;
            case 3:
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 4:
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                return;
            case 5:
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 6:
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                return;
            case 7:
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                return;
            case 8:
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            // Any kind outside 0 to 8 loops.
            default:
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(owner.prefs.getPlaybackSpeed()));
                return;
        }
    }
}
