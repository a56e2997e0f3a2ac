/*
 * Runs one exercise screen of a workout: it shows the exercise name, stance, speed and progress,
 * plays the exercise video, and runs either a seconds countdown for timed exercises (type
 * containing "s") or a rep display for all others. h0 reads the exercise, index and total from the
 * bundle C and resolves the video URI and settings; v0 fills the views, starts a looping video and
 * a PrepareCountDownTimer; startExercise then sets playback and the countdown for the exercise
 * type and the auto-next setting. remainingSeconds and exerciseSeconds are shared by
 * startCountDown, the add-time button and onConfigurationChanged, and cancelTimers runs before any
 * new timer is made and before control goes to the host. The host must implement ReadyListener,
 * which gets progress, done, next and previous events.
 */
package com.talnotec.karate.workout.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.y0;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.DialogDemoWorkout;
import com.talnotec.karate.workout.customui.DialogSelectSpeed;
import com.talnotec.karate.workout.customui.DialogSound;
import com.talnotec.karate.workout.customui.PauseDialog;

import fd.WorkoutViewModel;

import java.util.ArrayList;

import kd.RepPreparedListener;
import kd.TimedPreparedListener;

import md.AutoAdvanceListener;
import md.ProgressCompletionListener;
import md.StartAutoAdvanceListener;

import nd.Exercise;

import rd.AppSettings;

/**
 * The fragment is its own click and checked-change listener, so one onClick switch serves every
 * button and the auto-next Switch reports to onCheckedChanged.
 */
@SuppressLint({ "NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n" })
public class ReadyFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.txt_exercise_name) public TextView mExerciseName;
    @BindView(R.id.txt_speed) public TextView mSpeed;
    // Shown by v0 while the preparation countdown runs; startExercise and onConfigurationChanged
    // hide it again.
    @BindView(R.id.txt_progess_workout) public TextView mCountDownText;
    @BindView(R.id.v_get_ready) public View mReadyCountLayout;
    @BindView(R.id.v_done) public View mDone;
    // Holds mm:ss for timed exercises, "x12" before a rep exercise starts, and "3/12" style text
    // in auto-next rep mode.
    @BindView(R.id.txt_count_down) public TextView mWorkoutCountDown;
    @BindView(R.id.txt_add_time) public TextView mAddTime;
    @BindView(R.id.txt_title_sub) public TextView mSub;
    // For timed exercises the max is seconds times 1000, so the bar moves per millisecond; for rep
    // exercises in auto-next mode the max is the rep count.
    @BindView(R.id.pb_wo) public ProgressBar mBottomProgressBar;
    @BindView(R.id.img_previous) public ImageView mPrevious;
    @BindView(R.id.img_next) public ImageView mNext;
    @BindView(R.id.exercise_video_view) public VideoView mVideoView;
    @BindView(R.id.switch_auto_next) public Switch mAutoNext;
    @BindView(R.id.txt_stance_sub) public TextView mStanceName;
    @BindView(R.id.img_stance_icon) public ImageView mStanceIcon;

    public WorkoutViewModel viewModel;
    public Handler handler;
    public Runnable handlerRunnable;
    public CountDownTimer countDownTimer;
    public String videoUri;
    public Exercise exercise;
    public String stanceName;
    // progressIndex is zero-based; it is shown as 1 + progressIndex, and 0 disables the previous
    // button.
    public int progressIndex, totalExercises;
    public AppSettings settings;
    // Seconds left in a timed exercise; for rep exercises v0 sets it to 0 and the labels show 1 +
    // remainingSeconds, so count 12 first reads "1/12".
    public int remainingSeconds;
    // Full length of a timed exercise including added time; startCountDown uses it as the progress
    // bar's total.
    public int exerciseSeconds;

    // Filled from the application repository in h0.
    public ArrayList exerciseList;

    // Set in onAttach and cleared in l0; every use checks for null so callbacks after l0 are
    // dropped.
    public ReadyListener listener;

    // Indexed with stance - 1, so stance values 1 to 15 map to the fifteen icons and stance 0
    // shows no icon.
    public int[] stanceIcons = {
            R.drawable.ic_stance_1, R.drawable.ic_stance_2,
            R.drawable.ic_stance_3, R.drawable.ic_stance_4,
            R.drawable.ic_stance_5, R.drawable.ic_stance_6,
            R.drawable.ic_stance_7, R.drawable.ic_stance_8,
            R.drawable.ic_stance_9, R.drawable.ic_stance_10,
            R.drawable.ic_stance_11, R.drawable.ic_stance_12,
            R.drawable.ic_stance_13, R.drawable.ic_stance_14,
            R.drawable.ic_stance_15 };



    // Fragments need a public no-argument constructor so the framework can recreate them.
    public ReadyFragment() {
    }

    // Starts playback and either the countdown (timed exercise) or the rep counter
    @SuppressLint("SetTextI18n")
    public final void startExercise() {
        // Speed 1.5 shows as "1.5x".
        mSpeed.setText("" + settings.getSpeed() + "x");
        // A timed count of 90 gives " x 01:30"; a rep count of 12 gives " x12".
        String txt = exercise.type.contains("s") ?
                String.format(" x %02d:%02d",
                        exercise.count / 60, exercise.count % 60) :
                " x" + exercise.count;
        mExerciseName.setText(exercise.name + txt);
        mCountDownText.setVisibility(View.INVISIBLE);
        // Timed exercises always get a countdown, resumed from remainingSeconds rather than the
        // full count, so time already used is kept.
        if (exercise.type.contains("s")) {
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener(new TimedPreparedListener(1, this));
            mVideoView.start();
            // startCountDown cancels any earlier timer first, so calling this twice does not leave
            // two timers running.
            startCountDown(remainingSeconds);
        } else {
            // Without auto-next the rep video just loops until the user taps done; the completion
            // listener is cleared so no earlier auto-advance handler fires.
            if (!settings.isAutoNext()) {
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(player -> applyLoopingPlaybackSpeed(this, player));
                mVideoView.setOnCompletionListener(null);
            } else {
                // In auto-next mode both add-time and done are hidden, because the completion
                // listener advances through the reps.
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new RepPreparedListener(1, this));
                mBottomProgressBar.setMax(exercise.count);
                mVideoView.setOnCompletionListener(new ProgressCompletionListener(this));
                // With remainingSeconds at 0 and count 12 this shows "1/12", sets the bar to 1 of
                // 12 and reports position 1 to the host.
                mWorkoutCountDown.setText(1 + remainingSeconds + "/" + exercise.count);
                mBottomProgressBar.setProgress(1 + remainingSeconds);
                ReadyListener readyListener = listener;
                if (readyListener != null) {
                    readyListener.onPositionChanged(1 + remainingSeconds);
                }
            }
            if (Build.VERSION.SDK_INT >= 26) {
                y0.e(mVideoView);
            }
            mVideoView.start();
        }
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);

        // Reads the exercise and its place in the workout only when C is not null; the lines below
        // dereference exercise, so it must be present by then.
        if (C != null) {
            exercise = C.getParcelable("exercise_object");
            progressIndex = C.getInt("progress");
            totalExercises = C.getInt("total");
        }
        H0(false);

        viewModel = new ViewModelProvider(I()).get(WorkoutViewModel.class);

        // Build video URI: check for built-in raw resource first, then app-specific storage
        int videoResourceId = K().getResources().getIdentifier(exercise.videoName + "", "raw", K().getPackageName());
        // getIdentifier returns 0 when no raw resource with that name exists, which sends the
        // lookup to the app files directory.
        if (videoResourceId > 0) {
            videoUri = "android.resource://" + K().getPackageName() + "/" + videoResourceId;
        } else {
            // Falls back to a path such as filesDir/<videoName>.mp4, built with no check that the
            // file exists.
            videoUri = K().getFilesDir() + "/" + exercise.videoName + ".mp4";
        }

        // stanceName stays null for stance 0; it is only read where stance > 0.
        if (exercise.stance > 0){
            stanceName = exercise.subtitle;
        }

        // Settings are created here, before v0, startExercise and the playback helpers read speed
        // and auto-next from them.
        settings = new AppSettings(K());

        exerciseList = FitnessApplication.getInstance(K()).repository.getExercises();

    }

    @Override
    public void l0() {
        // Clearing listener before stopping playback means a countdown that is still running no
        // longer reaches the host.
        b0 = true;
        listener = null;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The auto-next choice is persisted at once, so isAutoNext() reads the new value in later
        // calls such as onConfigurationChanged.
        settings.editor.putBoolean("IS_AUTO_NEXT", checked);
        settings.editor.commit();
        // For timed exercises the switch does not change the mode; the video is reloaded and the
        // countdown restarts from remainingSeconds.
        if (exercise.type.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener(player -> applyLoopingPlaybackSpeed(this, player));
            mVideoView.start();
            startCountDown(remainingSeconds);
        } else {
            // Switching auto-next on sets the rep video to stop at its end instead of looping and
            // gives it an auto-advance completion listener.
            if (checked) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(player -> applyPlaybackSpeedNoLoop(this, player));
                mBottomProgressBar.setMax(exercise.count);
                mVideoView.setOnCompletionListener(new StartAutoAdvanceListener(this));
                ReadyListener readyListener = listener;
                if (readyListener != null) {
                    // Sends the current rep label, such as "1" when remainingSeconds is 0, to the
                    // host.
                    readyListener.setProgressLabel(1 + remainingSeconds + "");
                }
            } else {
                // Switching it off shows the done button, resets the bar to 0 and loops the video
                // with no completion listener.
                mDone.setVisibility(View.VISIBLE);
                mBottomProgressBar.setProgress(0);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(player -> applyLoopingPlaybackSpeed(this, player));
                mVideoView.setOnCompletionListener(null);
            }
            mVideoView.start();
        }
    }

    @OnClick()
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // Buttons that leave the exercise cancel the timers before telling the host, so a running
        // countdown cannot fire onExerciseDone afterwards; buttons that open dialogs pause the
        // view model first.
        switch (v.getId()) {
            case R.id.img_done_exercise: {
                cancelTimers();
                ReadyListener readyListener = listener;
                if (readyListener != null) {
                    readyListener.onExerciseDone();
                    return;
                } else {
                    return;
                }
            }
            // The dialog gets the current exercise under the key EXERCISE_OBJECT.
            case R.id.txt_speed: {
                viewModel.setPaused(true);
                Exercise exercise = this.exercise;
                DialogFragment dialog = new DialogSelectSpeed();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                dialog.F0(args);
                dialog.S0(M(), "speed");
                return;
            }
            case R.id.img_rotate: {
                // Any requested orientation other than landscape, including unspecified, switches
                // to landscape.
                if (I().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    I().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    I().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                return;
            }
            case R.id.img_setting: {
                viewModel.setPaused(true);
                DialogFragment dialog = new DialogSound();
                dialog.S0(M(), "sound_settings");
                return;
            }
            case R.id.txt_add_time: {
                cancelTimers();
                // Adds 15 seconds to both remaining and total time: 20 left of 30 becomes 35 left
                // of 45, so the bar restarts at 10000 of 45000.
                remainingSeconds += 15;
                exerciseSeconds += 15;
                startCountDown(remainingSeconds);
                return;
            }
            case R.id.txt_exercise_name: {
                viewModel.setPaused(true);
                Exercise exercise = this.exercise;
                DialogFragment dialog2 = new DialogDemoWorkout();
                Bundle args2 = new Bundle();
                args2.putParcelable("EXERCISE_OBJECT", exercise);
                dialog2.F0(args2);
                dialog2.S0(M(), "demo");
                return;
            }
            case R.id.img_next: {
                cancelTimers();
                ReadyListener readyListener2 = listener;
                if (readyListener2 != null) {
                    readyListener2.onNext();
                    return;
                } else {
                    return;
                }
            }
            case R.id.img_pause: {
                viewModel.setPaused(true);
                Exercise exercise = this.exercise;
                // With progressIndex 2 of 10 the text ends in "3/10".
                String progress = Q(R.string.txt_next_of_exercise) + " " +  (1 +progressIndex) + "/" + totalExercises;
                DialogFragment dialog = new PauseDialog();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE", exercise);
                args.putString("progress", progress);
                dialog.F0(args);
                dialog.S0(M(), "Pause");


            return;
            }
            case R.id.img_previous: {
                cancelTimers();
                ReadyListener readyListener3 = listener;
                if (readyListener3 != null) {
                    readyListener3.onPrevious();
                    return;
                } else {
                    return;
                }
            }
            default:
                return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reinflates fragment_ready into the existing container so the layout is rebuilt for the
        // new configuration, then refills it from fields such as remainingSeconds.
        b0 = true;
        ViewGroup parent = (ViewGroup) d0_2;
        LayoutInflater inflater = LayoutInflater.from(I());
        parent.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_ready, parent);
        ButterKnife.a(view, this);

        // The switch state is set before its listener is attached, so this setChecked does not
        // call onCheckedChanged.
        mAutoNext.setChecked(settings.isAutoNext());
        mAutoNext.setVisibility(View.VISIBLE);
        mAutoNext.setOnCheckedChangeListener(this);
        String step = exercise.stance > 0 ? exercise.name : exercise.name;
        mSub.setText(exercise.stance > 0 ? exercise.subtitle : exercise.subtitle);
        // Stance 3 shows ic_stance_3 and the stored stanceName; stance 0 hides both stance views.
        if (exercise.stance > 0) {
            mStanceIcon.setImageResource(stanceIcons[exercise.stance - 1]);
            mStanceName.setText(stanceName);
        } else {
            mStanceIcon.setVisibility(View.GONE);
            mStanceName.setVisibility(View.GONE);
        }

        String txt = exercise.type.contains("s") ?
                String.format(" x %02d:%02d",
                        exercise.count / 60, exercise.count % 60) :
                " x" + exercise.count ;
        this.mExerciseName.setText(step + txt);
        mSpeed.setText("" + settings.getSpeed() + "x");
        mVideoView.setVideoURI(Uri.parse(videoUri));

        if (Build.VERSION.SDK_INT >= 26) {
            y0.e(mVideoView);
        }
        mVideoView.setOnPreparedListener(player -> applyLoopingPlaybackSpeed(this, player));
        mBottomProgressBar.setProgress(0);
        mCountDownText.setVisibility(View.GONE);

        if (exercise.type.contains("s")) {
            // The countdown timer is not restarted here; only the bar total and the mm:ss text are
            // refilled, for example 75 seconds left shows "01:15".
            mBottomProgressBar.setMax(exercise.count * 1000);
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds % 60;
            String time = String.format("%02d:%02d", minutes, seconds);
            mWorkoutCountDown.setText(time);
        } else {
            // Auto-next rep mode gets the same hidden buttons, non-looping video, completion
            // listener and "n/count" label as in startExercise.
            if (settings.isAutoNext()) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(player -> applyPlaybackSpeedNoLoopAlt(this, player));
                mBottomProgressBar.setMax(exercise.count);
                mVideoView.setOnCompletionListener(new AutoAdvanceListener(this));
                mWorkoutCountDown.setText(1 + remainingSeconds + "/" + exercise.count);
                mBottomProgressBar.setProgress(1 + remainingSeconds);
                ReadyListener readyListener = listener;
                if (readyListener != null) {
                    readyListener.onPositionChanged(1 + remainingSeconds);
                }
            }
        }

        // Playback is started only when viewModel is set and viewModel.paused.d() is not true.
        if (viewModel != null && !viewModel.paused.d()) {
            mVideoView.start();
        }

        // Only the first exercise disables the previous button here.
        if (progressIndex == 0){
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        };
    }

    @SuppressLint({ "SetTextI18n", "DefaultLocale" })
    @Override
    public void v0(Bundle savedInstanceState, View view) {
        // As in onConfigurationChanged, the checked state is applied before the listener is
        // attached at the end of this method.
        mAutoNext.setChecked(settings.isAutoNext());
        mAutoNext.setVisibility(View.VISIBLE);
        String step = exercise.stance > 0 ? exercise.name : exercise.name;
        String txt = exercise.type.contains("s") ?
                String.format(" x %02d:%02d",
                        exercise.count / 60, exercise.count % 60) :
                " x" + exercise.count ;

        if (exercise.stance > 0) {
            mSub.setText(exercise.stance > 0 ? exercise.subtitle : exercise.subtitle);
            mStanceIcon.setImageResource(stanceIcons[exercise.stance - 1]);
            mStanceName.setText(stanceName);
        } else {
            mSub.setText(exercise.stance > 0 ? exercise.subtitle : exercise.subtitle);
            mStanceIcon.setVisibility(View.GONE);
        }
        mStanceName.setVisibility(View.GONE);
        this.mExerciseName.setText(step + txt);
        // exerciseSeconds starts at the planned count; only add-time raises it later.
        exerciseSeconds = exercise.count;
        mSpeed.setText("" + settings.getSpeed()  + "x");
        mBottomProgressBar.setProgress(0);
        // Timed exercises start full, so a count of 45 shows "00:45" and remainingSeconds becomes
        // 45.
        if (exercise.type.contains("s")) {
            remainingSeconds = exercise.count;
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            int minutes = exercise.count / 60;
            int seconds = remainingSeconds % 60;
            String time = String.format("%02d:%02d", minutes, seconds);
            mWorkoutCountDown.setText(time);
        } else {

            // Rep exercises reuse remainingSeconds as a rep position that starts at 0; the done
            // button shows only when auto-next is off.
            remainingSeconds = 0;
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + exercise.count);
            if (settings.isAutoNext())
                mDone.setVisibility(View.GONE);
            else
                mDone.setVisibility(View.VISIBLE);
        }
        mVideoView.setVideoURI(Uri.parse(videoUri));
        if (Build.VERSION.SDK_INT >= 26) {
            y0.e(mVideoView);
        }
        mVideoView.setOnPreparedListener(player -> applyLoopingPlaybackSpeed(this, player));
        mVideoView.start();

        // elapsedTicks is reset before PrepareCountDownTimer is built with this fragment, and the
        // preparation text is shown; startExercise hides it again.
        elapsedTicks = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        countDownTimer = new PrepareCountDownTimer(this);
        countDownTimer.start();

        // Index 0 disables previous; middle indexes enable both arrows; the last index matches
        // neither branch, so both arrows keep their layout state.
        if (progressIndex == 0){
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else  if (progressIndex > 0 && progressIndex < totalExercises - 1){
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1f);

            mNext.setEnabled(true);
            mNext.setAlpha(1f);
        }


        mAutoNext.setOnCheckedChangeListener(this);

    }

    // Used for every looping case: looping is set first, and on API 23 and later the speed from
    // settings is applied, so older devices play at normal speed.
    public static void applyLoopingPlaybackSpeed(ReadyFragment readyFragment, MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        if (Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
        }
    }

    // Used when auto-next is switched on for a rep exercise: applies the speed on API 23 and later
    // and turns looping off so the completion listener can fire.
    public static void applyPlaybackSpeedNoLoop(ReadyFragment readyFragment, MediaPlayer mediaPlayer) {
        if (Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
        }
        mediaPlayer.setLooping(false);
    }

    // Same steps as applyPlaybackSpeedNoLoop; used for auto-next rep playback rebuilt in
    // onConfigurationChanged.
    public static void applyPlaybackSpeedNoLoopAlt(ReadyFragment readyFragment, MediaPlayer mediaPlayer) {
        if (Build.VERSION.SDK_INT >= 23) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(readyFragment.settings.getSpeed()));
        }
        mediaPlayer.setLooping(false);
    }

    // count is the seconds to run; the bar is scaled to exerciseSeconds, so with 20 of 30 seconds
    // left the bar starts at 10000 of 30000.
    public void startCountDown(int count) {
        cancelTimers();

        mBottomProgressBar.setMax(exerciseSeconds * 1000);
        mBottomProgressBar.setProgress((exerciseSeconds - remainingSeconds) * 1000);
        // Ticks every 10 ms so the bar moves smoothly while the text changes only once per second.
        countDownTimer = new CountDownTimer((long) (count * 1000), 10) {
            @Override
            public void onFinish() {
                // On finish the text reads "00:00", the bar is full and the host is told the
                // exercise is done.
                remainingSeconds = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(exerciseSeconds  * 1000);
                ReadyListener readyListener = listener;
                if (readyListener != null) {
                    readyListener.onExerciseDone();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // 34990 ms left gives 34 seconds; the text and host update only when this
                // whole-second value changes.
                int secondsLeft = (int) millisUntilFinished / 1000;
                if (remainingSeconds != secondsLeft) {
                    remainingSeconds = secondsLeft;
                    int current = remainingSeconds;
                    // 34 seconds shows "00:34"; the % 3600 keeps minutes below 60 for longer
                    // counts.
                    int minutes = current % 3600 / 60;
                    int seconds = current % 60;

                    String text = String.format("%02d:%02d",  minutes, seconds);
                    mWorkoutCountDown.setText(text);

                    // Fraction done: with 45 total and 34 left the host gets (45 - 34) / 45, about
                    // 0.24, and position 34.
                    float progress = (float) (exerciseSeconds - remainingSeconds) / (float) exerciseSeconds;
                    ReadyListener readyListener = listener;
                    if (readyListener != null) {
                        readyListener.updateProgress(progress);
                        listener.onPositionChanged(remainingSeconds);
                    }
                }
                // The bar gets elapsed milliseconds: 45000 - 34990 = 10010.
                mBottomProgressBar.setProgress((int) ((exerciseSeconds * 1000) - millisUntilFinished));
            }
        }.start();
    }

    // Stops the countdown and any pending handler work and nulls both fields; a second call finds
    // them null and does nothing.
    public void cancelTimers() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }

        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(handlerRunnable);
            handler = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement ReadyListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof ReadyListener) {
            this.listener = (ReadyListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new FrameLayout wraps the layout; inflate with a non-null parent attaches the views to
        // it, and the wrapper is what gets returned.
        ViewGroup parent = (ViewGroup) new FrameLayout(I());
        parent.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_ready, parent);
        ButterKnife.a(view, this);

        return parent;
    }

    // Reset to 0 in v0 before the preparation timer is created.
    public int elapsedTicks;

    // Callbacks this fragment sends to its host activity.
    public interface ReadyListener {
        /**
         * Sent when a timed countdown finishes or the done button is tapped.
         */
        void onExerciseDone();

        /**
         * Receives the rep label as text when auto-next is switched on.
         */
        void setProgressLabel(String label);

        /**
         * Receives the fraction of a timed exercise already done, from 0 to 1.
         */
        void updateProgress(float progress);

        /**
         * Sent by the next button after the timers are cancelled.
         */
        void onNext();

        /**
         * Sent by the previous button after the timers are cancelled.
         */
        void onPrevious();

        /**
         * Receives seconds left for timed exercises or the 1-based rep position in auto-next rep
         * mode.
         */
        void onPositionChanged(int result);
    }
}
