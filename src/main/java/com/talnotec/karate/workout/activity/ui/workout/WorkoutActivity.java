/*
 * Runs one workout day. onCreate reads the day's exercises and its start index from the intent,
 * wires the view-model observers and starts the clock, and onResume then shows the first exercise
 * exactly once. From there, control alternates: finishExercise leads to nextExercise, which
 * advances currentPosition and shows the rest screen, and onCountdownFinished leads back to
 * showExercise. currentPosition is the one cursor that the fragments' arguments, the progress text
 * and the progress line all read. After the last exercise, nextExercise builds a HistoryItem with
 * paused time removed, opens the done screen and hands over to the interstitial.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.GlobalFunction;
import com.talnotec.karate.workout.customui.ProgressLineView;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.ProgramObject2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdManager2;
import app.done.listeners.ExerciseViewModel;
import app.done.listeners.WorkoutActionHandler;
import app.done.listeners.WorkoutAdLoadListener;
import app.done.listeners.WorkoutStateObserver;
import app.exercise.video.ExerciseFragment;
import app.exercise.video.ExerciseFragmentListener;
import app.exercise.video.ExerciseListener;
import app.exercise.video.ExerciseVideoFragment;
import storage.AdHelper;

/**
 * The workout player, started by the day preview with LIST_EXERCISE (the day as JSON) and
 * PROGRESS (the exercise to start at). Exercises run in the fragment tagged "Ready", the rests
 * between them in the one tagged "Rest".
 */
public class WorkoutActivity extends AppCompatActivity implements ExerciseListener, ExerciseFragmentListener {
    public ImageView mWorkoutImg;
    public TextView mProgress;
    public ProgressLineView mProgressLineView;
    public TextView mWorkoutTime;

    public AdHelper prefs;
    public ExerciseViewModel viewModel;
    public TextToSpeech textToSpeech;
    public boolean ttsReady;
    public MediaPlayer musicPlayer;
    public MediaPlayer mediaPlayer;
    public Object executor;
    public List<String> voicePrompts;
    /**
     * Raw list of the day's exercises; each entry is cast to Exercise when a fragment is built. It
     * stays empty when the intent has no extras.
     */
    public List exercises = new ArrayList();
    /**
     * Index of the exercise being done or rested for; it starts at PROGRESS and only grows, by one
     * per finished exercise.
     */
    public int currentPosition;
    public int totalExercises;
    /**
     * Set true when the first exercise is shown and false once the last one finishes.
     */
    public boolean isTracking;
    public boolean isPaused;
    public long pauseStartTime;
    /**
     * Paused milliseconds that nextExercise subtracts from the end time, so pauses do not count
     * toward the session's duration.
     */
    public long pausedDuration;
    /**
     * Guards onResume, so the first exercise is shown once and not again on every return to the
     * screen.
     */
    public boolean started;
    /**
     * Wall-clock milliseconds when onCreate ran; this is the start of the history record.
     */
    public long startTime;
    /**
     * Kept so continueAfterAd can start the done screen after the history record is built.
     */
    public Intent doneIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        ButterKnife.bind(this);
        prefs = AdHelper.getInstance(this);
        voicePrompts = FitnessApplication.instance.repository.getWorkout();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The day arrives as Gson JSON and only its exercise list is kept; a missing PROGRESS
            // reads as 0, so the workout starts at the first exercise.
            ProgramObject2 day = new Gson().fromJson(extras.getString("LIST_EXERCISE"), ProgramObject2.class);
            exercises = day.getExercises();
            currentPosition = extras.getInt("PROGRESS");
        }
        totalExercises = exercises.size();
        // The line runs from 0 to the exercise count, so starting at PROGRESS shows the earlier
        // exercises as already done.
        mProgressLineView.setMax(totalExercises);
        mProgressLineView.setProgress(currentPosition);
        viewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        // One observer class serves every view-model value; the kind number, 0 to 4, tells them
        // apart.
        viewModel.paused.observe(this, new WorkoutStateObserver(this, 0));
        viewModel.backgroundMusic.observe(this, new WorkoutStateObserver(this, 1));
        viewModel.volume.observe(this, new WorkoutStateObserver(this, 2));
        viewModel.musicOn.observe(this, new WorkoutStateObserver(this, 3));
        viewModel.language.observe(this, new WorkoutStateObserver(this, 4));
        startTime = Calendar.getInstance().getTimeInMillis();
        // Ads load for a user who keeps ads while they are allowed, never for a premium member:
        // the player's interstitial, and the native ad that the done screen shows.
        if (prefs.canShowAd() && prefs.isAdsAllowed() && !prefs.isPremium()) {
            InterstitialAd.load(this, getString(R.string.ad_interstitial_unit_id), new AdRequest.Builder().build(), new WorkoutAdLoadListener(this, 5));
            AdManager2.loadNativeAd(this, "ca-app-pub-0000000000000000/0000000050", "ca-app-pub-0000000000000000/0000000051", "ca-app-pub-0000000000000000/0000000052", new WorkoutActionHandler(this, 0));
        }
    }

    /**
     * The first exercise is shown once the observers above have had their first values, so the
     * initial "not paused" does not start the exercise before its get-ready countdown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            // Tracked from here, so the observers' first "not paused" adds no pause.
            isTracking = true;
            showExercise();
        }
    }

    /**
     * Labels the exercise numbered from 1: position 0 of 8 reads "Exercise 1/8".
     * commitAllowingStateLoss keeps the swap from throwing when it runs after the activity state
     * has been saved.
     */
    public void showExercise() {
        mProgress.setText(getString(R.string.exercise) + " " + (currentPosition + 1) + "/" + totalExercises);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        exerciseFragment(),
                        "Ready")
                .commitAllowingStateLoss();
    }

    /**
     * Builds a fresh fragment with the current Exercise, its index and the total. Precondition:
     * currentPosition is a valid index into exercises.
     */
    public ExerciseFragment exerciseFragment() {
        ExerciseFragment fragment = new ExerciseFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", (Exercise) exercises.get(currentPosition));
        args.putInt("progress", currentPosition);
        args.putInt("total", totalExercises);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after currentPosition has advanced, so the rest screen shows the upcoming exercise and
     * its number: after the first of 8 it reads "Exercise 2/8". The rest length comes from the
     * REST_TIME preference, stored as a string, and is 20 when unset.
     */
    public void showRest() {
        String progressStr = getString(R.string.exercise) + " " + (currentPosition + 1) + "/" + totalExercises;
        int restTime = Integer.parseInt(prefs.preferences.getString("REST_TIME", "20"));
        mProgress.setText(progressStr);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        ExerciseVideoFragment.newInstance((Exercise) exercises.get(currentPosition), restTime, progressStr),
                        "Rest")
                .commitAllowingStateLoss();
    }

    public void finishExercise() {
        nextExercise();
    }

    /**
     * If the finished exercise was the last one (position 7 of 8, since 7 + 1 >= 8), the session
     * is recorded and the workout closes. Otherwise the cursor moves on, the line advances a whole
     * step and the rest screen follows.
     */
    public void nextExercise() {
        if (currentPosition + 1 >= totalExercises) {
            isTracking = false;
            // Pauses are removed by moving the end back. Started at 0 ms, now 600000 ms, with
            // 60000 ms paused, gives an end of 540000 and a duration of 540 seconds.
            long endTime = Calendar.getInstance().getTimeInMillis() - pausedDuration;
            ProgramObject plan = getIntent().getParcelableExtra("PLAN");
            HistoryItem history = new HistoryItem();
            history.setStartTime(startTime);
            history.setEndTime(endTime);
            // Whole UTC days since the epoch at the start time, with the fraction truncated.
            history.setDate(TimeUnit.MILLISECONDS.toDays(startTime));
            history.setDuration((int) ((endTime - startTime) / 1000));
            // Calories come from the duration in seconds and the stored weight.
            history.setCalories(GlobalFunction.calculatorKcal(history.getDuration(), prefs.getWeight()));
            history.setExerciseCount(totalExercises);
            history.setPassed(true);
            // PLAN is optional; without it the record gets no name, program id or program.
            if (plan != null) {
                history.setName(plan.name);
                history.setProgramId(plan.id);
                history.setProgramObject(plan);
            }
            history.setDayIndex(getIntent().getIntExtra("DAY_NUMBER", 0));
            Intent intent = new Intent(this, DoneActivity.class);
            // The done screen receives every extra this screen was started with, plus HISTORY.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            intent.putExtra("HISTORY", history);
            doneIntent = intent;
            continueAfterAd();
            // The return keeps the cursor from moving past the last exercise.
            return;
        }
        currentPosition++;
        mProgressLineView.setProgress(currentPosition);
        showRest();
    }

    /**
     * The done screen opens with the session; the player closes once the ad manager's
     * interstitial is over, at once when none is ready (WorkoutActionHandler kind 1).
     */
    public void continueAfterAd() {
        startActivity(doneIntent);
        AdManager2.getInstance().showInterstitial(this, new WorkoutActionHandler(this, 1));
    }

    public void finishRest() {
        showExercise();
    }

    /**
     * The end of the rest countdown shows the exercise that the rest screen announced.
     */
    public void onCountdownFinished() {
        finishRest();
    }

    public void updateCount(int count) {
        mWorkoutTime.setText(String.valueOf(count));
    }

    /**
     * Adds the in-exercise progress to the index, so 0.5 at position 2 draws 2.5 out of the total.
     */
    public void updateProgress(float progress) {
        mProgressLineView.setProgress(currentPosition + progress);
    }

    /**
     * Repetition counts use the same text view as the countdown.
     */
    public void onRepCountChanged(int count) {
        updateCount(count);
    }

    @Override
    protected void onDestroy() {
        // Each resource is released only if it was set; onDestroy creates none of them.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
