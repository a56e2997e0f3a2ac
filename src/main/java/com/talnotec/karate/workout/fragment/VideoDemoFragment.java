/*
 * Plays a looping demo video whose name is read from C under "video_demo". It prefers a raw
 * resource with that name and otherwise uses a .mp4 file under K().getFilesDir(). onCreate reads
 * the name, and onCreateView inflates the layout into a new FrameLayout and binds it. v0 resolves
 * the URI and starts playback, and r0 sets the stored URI again and restarts.
 * onConfigurationChanged re-inflates the layout into d0_2, rebinds it, then resolves the URI and
 * restarts.
 */
package com.talnotec.karate.workout.fragment;

import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

public class VideoDemoFragment extends Fragment  {

    /**
     * Base name without extension; if C is null it stays null, and the "" + videoName
     * concatenation below turns it into the text "null".
     */
    public String videoName;
    /**
     * Last resolved URI, kept so r0 can restart playback without resolving the name again; empty
     * until v0 runs.
     */
    public String videoUri = "";

    @BindView(R.id.videoView)
    public VideoView mVideoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (C != null) {
            videoName = C.getString("video_demo");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(I());
        layout.removeAllViewsInLayout();
        // When a root is passed, inflate attaches to it and returns the root, so header is the
        // FrameLayout itself and the binding searches it.
        View header = inflater.inflate(R.layout.fragment_video_demo, layout);
        ButterKnife.a(header, this);
        return layout;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view) {
        // getIdentifier returns 0 when no raw resource has this name, so a positive id selects the
        // packaged video. Otherwise the path falls back to a file, for example <filesDir>/kick.mp4
        // when videoName is kick.
        int drawableId = K().getResources().getIdentifier("" + videoName, "raw", K().getPackageName());
        if (drawableId > 0)
            videoUri = "android.resource://" + K().getPackageName() + "/" + drawableId;
        else
            videoUri = K().getFilesDir() + "/" + videoName + ".mp4";

        mVideoView.setVideoURI(Uri.parse(videoUri));

        // Looping is set in the prepared callback because the MediaPlayer is only handed over
        // there.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(@NonNull MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });

        // Called before preparation finishes; VideoView starts playback once the player is
        // prepared.
        mVideoView.start();
    }

    @Override
    public void r0() {
        b0 = true;
        mVideoView.setVideoURI(Uri.parse(videoUri));

        // setAudioFocusRequest exists only from API 26; AUDIOFOCUS_NONE makes the video play
        // without requesting audio focus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(@NonNull MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        mVideoView.start();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        LayoutInflater inflater = LayoutInflater.from(I());
        // d0_2 is emptied and the layout is inflated back into it, so the views are rebuilt with
        // the new configuration's resources.
        ViewGroup layout = (ViewGroup) d0_2;
        layout.removeAllViewsInLayout();
        View header = inflater.inflate(R.layout.fragment_video_demo, layout);
        // Rebinding is required because the old VideoView was removed; without it mVideoView would
        // still refer to the detached widget.
        ButterKnife.a(header, this);

        int drawableId = K().getResources().getIdentifier("" + videoName, "raw", K().getPackageName());
        if (drawableId > 0)
            videoUri = "android.resource://" + K().getPackageName() + "/" + drawableId;
        else
            videoUri = K().getFilesDir() + "/" + videoName + ".mp4";

        mVideoView.setVideoURI(Uri.parse(videoUri));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(@NonNull MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });

        mVideoView.start();
        b0 = true;
    }
}
