/*
 * Prepared callback that makes a player loop and play at a stored speed, reading that speed from
 * the owning fragment. Kind 0 expects owner to be a PauseDialog and reads its preferences; any
 * other kind expects an ExerciseVideoFragment and reads its adHelper.
 */
package app.ui;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import androidx.fragment.app.Fragment;

import app.exercise.video.ExerciseVideoFragment;

public final class PlaybackSpeedListener implements MediaPlayer.OnPreparedListener
{
    public final int kind;
    public final Fragment owner;

    public PlaybackSpeedListener(int kind, Fragment owner)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer)
    {
        switch (kind)
        {
            case 0:
                // This cast throws ClassCastException if owner does not match the kind given at
                // construction; the same holds for the cast in the default branch.
                PauseDialog fragment = (PauseDialog) owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(fragment.preferences.getPlaybackSpeed()));
                break;
            default:
                ExerciseVideoFragment fragmentVideo = (ExerciseVideoFragment) owner;
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(fragmentVideo.adHelper.getPlaybackSpeed()));
                break;
        }
    }
}
