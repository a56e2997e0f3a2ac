package com.talnotec.karate.workout.customui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;

import viewmodel.WorkoutViewModel;

import listener.SpeedChangeListener;
import listener.TimedPreparedListener;

import model.Exercise;

import data.AppSettings;

public class DialogSelectSpeed extends DialogFragment
{
    public WorkoutViewModel viewModel;
    public AppSettings prefs;
    public MediaPlayer mediaPlayer;
    public Exercise exercise;
    public String videoUrl;

    /**
     * speedLabels and speedValues must keep the same length and order, since a picker index picks
     * from both.
     */
    public final String[] speedLabels = {"0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public final float[] speedValues = {0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    public float playbackSpeed = 1.0f;

    @BindView(R.ViewIds.npk_speed)
    public NumberPicker mSpeedNpk;

    @BindView(R.ViewIds.videoView)
    public VideoView mVideoView;

    @Override
    public View i0(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        ViewGroup view = new FrameLayout(this.I());
        view.removeAllViewsInLayout();

        inflater.inflate(R.layout.dialog_choose_speed, view);
        ButterKnife.a(view, this);

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // Rebuilding the layout in place keeps the dialog open across a rotation; the bound views
        // and click handlers are swapped for fresh ones.
        b0 = true;

        Context context = this.I();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view = (ViewGroup) d0_2;

        view.removeAllViewsInLayout();
        inflater.inflate(R.layout.dialog_choose_speed, view);

        ButterKnife.a(view, this);
        setupViews();
    }

    public void setupViews()
    {
        videoUrl = exercise.videoUrl;

        // Read before the video starts, because the prepared listener applies playbackSpeed to the
        // player.
        playbackSpeed = prefs.getPlaybackSpeed();

        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new TimedPreparedListener(0, this));
        mVideoView.setZOrderOnTop(false);
        mVideoView.start();

        // The maximum is set before the minimum and the value; setDisplayedValues needs at least
        // max - min + 1 labels, here 11.
        mSpeedNpk.setMaxValue(speedLabels.length - 1);
        mSpeedNpk.setMinValue(0);

        float savedSpeed = prefs.getPlaybackSpeed();
        int index = 0;
        for(int i = 0; i < speedValues.length; i++)
        {
            // This is exact float equality; a saved speed that is not one of the listed values
            // leaves the picker at index 0, which is 0.6x.
            if(savedSpeed == speedValues[i])
            {
                index = i;
                break;
            }
        }

        mSpeedNpk.setValue(index);
        mSpeedNpk.setDisplayedValues(speedLabels);
        // Blocking focus keeps the keyboard from opening on the picker's text field.
        mSpeedNpk.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mSpeedNpk.setOnValueChangedListener(new SpeedChangeListener(this));
    }

    @Override
    public void h0(Bundle savedInstanceState)
    {
        super.h0(savedInstanceState);
        Q0(R.style.full_screen_dialog);

        viewModel = new ViewModelProvider(I()).get(WorkoutViewModel.class);

        prefs = AppSettings.getInstance(K());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public Dialog O0(Bundle savedInstanceState)
    {
        Dialog dialog = super.O0(savedInstanceState);
        // Arguments are read here, before the view exists, so exercise is set before setupViews
        // reads exercise.videoUrl.
        Bundle mArgs = C;
        if (mArgs != null)
        {
            exercise = mArgs.getParcelable("EXERCISE_OBJECT");
        }

        return dialog;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view)
    {
        setupViews();
    }

    @Override
    public void t0()
    {
        super.t0();
        Dialog dialog = G0;
        if (dialog != null)
        {
            // Both -1 values mean match_parent, so the dialog fills the screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);

        // Tells the shared workout model to resume its own state once this dialog closes.
        viewModel.setPlaying(false);

        if(mediaPlayer != null)
        {
            mediaPlayer.release();
        }
    }

    @OnClick({R.ViewIds.btn_cancel, R.ViewIds.btn_ok})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.ViewIds.btn_ok:
                // The picker value is an index into speedValues, kept within 0..10 by the picker's
                // bounds.
                float speed = speedValues[mSpeedNpk.getValue()];
                this.prefs.editor.putFloat("EXERCISE_SPEED", speed);
                this.prefs.editor.commit();
                // falls through: both buttons close the dialog

            case R.ViewIds.btn_cancel:
                N0(false, false);
                break;
        }
    }

    public static void applyPlaybackSpeedOnPrepare(DialogSelectSpeed dialog, MediaPlayer mp)
    {
        mp.setLooping(true);

        // PlaybackParams needs API 23; below that the video loops at normal speed and the chosen
        // speed is saved but not previewed.
        if (Build.VERSION.SDK_INT >= 23)
        {
            PlaybackParams playbackParams = new PlaybackParams().setSpeed(dialog.playbackSpeed);
            mp.setPlaybackParams(playbackParams);
        }
    }

    public static void applyPlaybackSpeed(DialogSelectSpeed dialog, MediaPlayer mp)
    {
        mp.setLooping(true);

        if (Build.VERSION.SDK_INT >= 23)
        {
            PlaybackParams playbackParams = new PlaybackParams().setSpeed(dialog.playbackSpeed);
            mp.setPlaybackParams(playbackParams);
        }
    }
}
