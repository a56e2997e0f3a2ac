/*
 * Hosts a YouTube player for a video id taken from the fragment arguments, together with an action
 * button. onCreateView inflates the layout and keeps the player view and the button in fields.
 * onViewCreated then binds the player view to the fragment's lifecycle, attaches a PlayerListener
 * and sets a click listener on the button, giving both listeners this fragment.
 */
package app.exercise.video;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.fragment.app.Fragment;
import player.PlayerListener;

public class YouTubeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    public String videoId;
    public YouTubePlayerView playerView;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, videoId stays null.
            videoId = arguments.getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131558575, container, false);
        playerView = (YouTubePlayerView) v.findViewById(2131363081);
        actionButton = (Button) v.findViewById(2131361978);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Registered as a lifecycle observer, the player view receives the fragment's lifecycle
        // events.
        getLifecycle().addObserver(this.playerView);
        YouTubePlayerView playerView = this.playerView;
        PlayerListener listener = new PlayerListener(this, 2);
        // Registers the listener on the player's listener set under its lock
        playerView.addYouTubePlayerListener(listener);
        actionButton.setOnClickListener(new VideoClickListener(this, 4));
    }
}
