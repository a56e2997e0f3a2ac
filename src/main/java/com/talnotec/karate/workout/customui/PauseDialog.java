package com.talnotec.karate.workout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.y0;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

import viewmodel.WorkoutViewModel;

import model.Exercise;

import settings.AppSettings;

import media.VideoPreparedListener;

/**
 * Full-screen pause overlay that loops the current exercise video and clears the shared paused
 * flag when it closes.
 */
public class PauseDialog extends DialogFragment {
    public static final int ZERO = 0;

    @BindView
    public AdView mAdBanner;
    @BindView
    public TextView mExerciseCount;
    @BindView
    public TextView mExerciseName;
    @BindView
    public TextView mProgress;
    @BindView
    public VideoView mVideoView;

    public Exercise exercise;
    public String progressText;
    public String videoUri;
    public AppSettings settings;
    public WorkoutViewModel viewModel;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The no-title feature must be requested before the dialog content is set, so it belongs
        // here rather than after the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Without arguments exercise stays null and the later view setup dereferences it.
        if (this.C != null) {
            exercise = this.C.getParcelable("EXERCISE");
            progressText = this.C.getString("progress");
        }

        return dialog;
    }

    @OnClick
    public void onClick() {
        // Closing and clearing the paused flag both happen here; onDismiss clears the flag again,
        // which is harmless since it is the same value.
        N0(false, false);
        viewModel.setPaused(false);
    }

    @Override
    public final void t0() {
        super.t0();
        Dialog dialog = G0;
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(I());
        ViewGroup container = (ViewGroup) d0;
        // The layout is inflated again into the same container so a configuration-specific variant
        // can apply; the views are then rebound and refilled from the saved fields.
        container.removeAllViewsInLayout();
        ButterKnife.a(inflater.inflate(R.layout.fragment_pause, container), this);
        mExerciseName.setText(exercise.name);
        // Timed exercises show mm:ss, the others a repetition count
        mExerciseCount.setText(exercise.unit.contains("s") ? String.format("%02d:%02d",
                exercise.count / 60, exercise.count % 60) : " x" + exercise.count);
        mProgress.setText(progressText);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            y0.e(mVideoView);
        }
        // Unlike the first setup, looping and playback speed are set inline, with the speed only
        // applied from API 23 where PlaybackParams exists.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
            }
        });
        mVideoView.start();
    }

    @Override
    public final void l0() {
        super.l0();
        // The view may not have been bound yet, hence the null check before stopping playback.
        if (mVideoView != null)
            mVideoView.stopPlayback();
    }

    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        Q0(R.style.full_screen_dialog);

        settings = AppSettings.getInstance(K());
        // Scoped to the host activity so the paused flag is shared with the workout screen.
        viewModel = new ViewModelProvider(I()).get(WorkoutViewModel.class);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any way of closing the dialog resumes the workout.
        viewModel.setPaused(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The wrapper FrameLayout is what a configuration change empties and refills, so the
        // content can be swapped without replacing the fragment's root.
        FrameLayout root = new FrameLayout(I());
        root.removeAllViewsInLayout();
        View v = inflater.inflate(R.layout.fragment_pause, root);
        ButterKnife.a(v, this);
        return root;
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        String videoPath = String.valueOf(exercise.videoFile);
        // Looks the video up by resource name in res/raw; an unknown name yields id 0, giving a
        // URI that cannot be played.
        int id = K().getResources().getIdentifier(videoPath, "raw", K().getPackageName());

        // videoUri is kept for the reload on configuration change.
        videoUri = "android.resource://" + K().getPackageName() + "/" + id;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new VideoPreparedListener());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            y0.e(mVideoView);
        }
        mVideoView.start();
        mExerciseName.setText(exercise.name);
        // Timed exercises show mm:ss, the others a repetition count
        mExerciseCount.setText(exercise.unit.contains("s") ? String.format("%02d:%02d",
                exercise.count / 60, exercise.count % 60) : "x" + exercise.count);
        mProgress.setText(progressText);
        // The banner loads only when ads are enabled and a network is present.
        if (settings.isAdsEnabled() && settings.isNetworkAvailable()) {
            AdRequest.Builder adReqBuilder = new AdRequest.Builder();
            AdRequest adRequest = adReqBuilder.build();
            mAdBanner.loadAd(adRequest);
        }
    }
}
