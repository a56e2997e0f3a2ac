package app.exercise.video;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

/**
 * Applies playback settings once a clip is prepared; even kinds loop the clip and odd kinds from 1
 * to 8 play once, while kinds above 8 loop.
 */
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
                ExerciseFragment exerciseFragment = this.owner;
                mediaPlayer.setLooping(true);
                // Speed comes from the owner's settings each time the player is prepared, so a
                // changed setting applies on the next prepare.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment.prefs.getPlaybackSpeed()));
                return;
            case 1:
                ExerciseFragment exerciseFragment2 = this.owner;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment2.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 2:
                ExerciseFragment exerciseFragment3 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment3.prefs.getPlaybackSpeed()));
                return;
            case 3:
                ExerciseFragment exerciseFragment4 = this.owner;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment4.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 4:
                ExerciseFragment exerciseFragment5 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment5.prefs.getPlaybackSpeed()));
                return;
            case 5:
                ExerciseFragment exerciseFragment6 = this.owner;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment6.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            case 6:
                ExerciseFragment exerciseFragment7 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment7.prefs.getPlaybackSpeed()));
                return;
            case 7:
                ExerciseFragment exerciseFragment8 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment8.prefs.getPlaybackSpeed()));
                return;
            case 8:
                ExerciseFragment exerciseFragment9 = this.owner;
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment9.prefs.getPlaybackSpeed()));
                mediaPlayer.setLooping(false);
                return;
            default:
                ExerciseFragment exerciseFragment10 = this.owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseFragment10.prefs.getPlaybackSpeed()));
                return;
        }
    }
}
