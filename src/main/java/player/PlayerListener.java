/*
 * Prepares the exercise demo's YouTube video once the embedded player is ready.
 */
package player;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.exercise.video.YouTubeFragment;

/**
 * Player listener of the YouTube page of the exercise demo: once the player is ready, the
 * fragment's video is cued.
 */
public final class PlayerListener extends AbstractYouTubePlayerListener {
    public final YouTubeFragment fragment;
    public final int kind;

    public PlayerListener(YouTubeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        if (fragment.videoId != null && !fragment.videoId.isEmpty()) {
            // cueVideo loads the video at 0 seconds without starting playback. With a null or
            // empty id the player stays empty.
            youTubePlayer.cueVideo(fragment.videoId, 0f);
        }
    }
}
