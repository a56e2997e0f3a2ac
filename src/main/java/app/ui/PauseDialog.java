/*
 * Shows a full-screen pause screen for one workout exercise. It reads the exercise and progress
 * text from its arguments, plays the exercise's video from raw resources in a loop, shows the
 * name, a duration or repetition count and the progress, and may load a banner ad. An
 * activity-scoped ExerciseViewModel holds the paused flag, which both the resume click and
 * dismissal set back to false. The call order matters: onCreate sets the style and shared objects,
 * and onCreateDialog reads the arguments before onViewCreated uses them. onViewCreated stores the
 * video URI that onConfigurationChanged reuses when it refills the layout in place.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

import app.done.listeners.ExerciseViewModel;
import storage.AdHelper;

import com.talnotec.karate.workout.model.Exercise;



public class PauseDialog extends DialogFragment {
    public static final int ZERO = 0;

    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_workout_count)
    public TextView mProgress;
    @BindView(R.id.videoView)
    public VideoView mVideoView;

    /**
     * Read from the "EXERCISE" argument in onCreateDialog. onViewCreated and
     * onConfigurationChanged both read its name, unit and time, so callers must supply it.
     */
    public Exercise exercise;
    public String progressText;
    /**
     * Built in onViewCreated and kept, so a configuration change can restart the same video
     * without resolving the resource again.
     */
    public String videoUri;
    public AdHelper preferences;
    /**
     * Obtained from the activity's ViewModelProvider, so the host activity and this dialog see one
     * instance and one paused flag.
     */
    public ExerciseViewModel pauseState;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // A window feature must be requested before the window content is set, which is why this
        // runs before the dialog is returned.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (getArguments() != null) {
            exercise = getArguments().getParcelable("EXERCISE");
            progressText = getArguments().getString("progress");
        }

        return dialog;
    }

    @OnClick(R.id.img_resume)
    public void onClick() {
        // onDismiss clears the same flag, so the workout also resumes when the dialog is dismissed
        // without this button.
        dismiss();
        pauseState.setPaused(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, which stretches the dialog window
            // across the whole screen.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        // The view is the FrameLayout built in onCreateView, so the cast holds. Its children are
        // replaced by a fresh inflation for the new configuration, and ButterKnife rebinds every
        // field to the new views before they are filled again.
        ViewGroup container = (ViewGroup) getView();
        container.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.fragment_pause, container));
        mExerciseName.setText(exercise.name);
        // Timed exercises show mm:ss, the others a repetition count
        mExerciseCount.setText(exercise.unit.contains("s") ? String.format("%02d:%02d",
                exercise.time / 60, exercise.time % 60) : " x" + exercise.time);
        mProgress.setText(progressText);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        // AUDIOFOCUS_NONE exists from API 26 and lets the video play without taking audio focus
        // from other playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        // The player is prepared asynchronously, so looping and speed are set in the prepared
        // callback. The speed comes from the stored preference, and PlaybackParams needs API 23.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(preferences.getSpeed()));
            }
        });
        mVideoView.start();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops and releases the player together with the view. The null check covers a view that
        // was never bound.
        if (mVideoView != null)
            mVideoView.stopPlayback();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies this style when it builds the dialog, so it must be set before
        // onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);

        preferences = AdHelper.getInstance(requireContext());
        pauseState = new ViewModelProvider(requireActivity()).get(ExerciseViewModel.class);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag here covers every dismissal path, not only the resume button.
        pauseState.setPaused(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // A new FrameLayout is the root so that onConfigurationChanged can empty and refill it.
        // Inflating with it as parent attaches the layout and returns the root, so v is this same
        // FrameLayout.
        FrameLayout root = new FrameLayout(requireActivity());
        root.removeAllViewsInLayout();
        View v = inflater.inflate(R.layout.fragment_pause, root);
        ButterKnife.bind(this, v);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String videoPath = String.valueOf(exercise.name);
        int id = requireContext().getResources().getIdentifier(videoPath, "raw", requireContext().getPackageName());

        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + id;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new PlaybackSpeedListener(0, this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        mVideoView.start();
        // The test is contains("s"), so any unit string holding that letter takes the mm:ss
        // branch. For example, time 75 shows "01:15", and otherwise "x75".
        mExerciseName.setText(exercise.name);
        // Timed exercises show mm:ss, the others a repetition count
        mExerciseCount.setText(exercise.unit.contains("s") ? String.format("%02d:%02d",
                exercise.time / 60, exercise.time % 60) : "x" + exercise.time);
        mProgress.setText(progressText);
        // The banner loads only when both preference checks return true; otherwise the AdView gets
        // no request.
        if (preferences.canShowAd() && preferences.isBannerEnabled()) {
            AdRequest.Builder adReqBuilder = new AdRequest.Builder();
            AdRequest adRequest = adReqBuilder.build();
            mAdBanner.loadAd(adRequest);
        }
    }
}
