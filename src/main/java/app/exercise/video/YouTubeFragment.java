package app.exercise.video;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import fragment.HostFragment;
import player.ListenerSet;
import player.PlayerListener;

/**
 * Shows a YouTube player for the video id passed as "param1" plus an action button.
 */
public class YouTubeFragment extends HostFragment {
    private static final String ARG_PARAM1 = "param1";

    public String videoId;
    public YouTubePlayerView playerView;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.arguments;
        if (arguments != null) {
            videoId = arguments.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(2131558575, container, false);
        playerView = (YouTubePlayerView) v.findViewById(2131363081);
        actionButton = (Button) v.findViewById(2131361978);
        return v;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState, View view) {
        // The player view observes this fragment's lifecycle so it can follow start, stop and
        // destroy events.
        lifecycleRegistry.addObserver(this.playerView);
        YouTubePlayerView playerView = this.playerView;
        PlayerListener listener = new PlayerListener(this, 2);
        // Registers the listener on the player's listener set under its lock
        ListenerSet listenerSet = playerView.b.getWebViewYouTubePlayer$core_release().c;
        // Listener registration happens under the set's own lock so it cannot race with the player
        // delivering events.
        synchronized (listenerSet.lock) {
            listenerSet.listeners.add(listener);
        }
        actionButton.setOnClickListener(new VideoClickListener(this, 4));
    }
}
