/*
 * Runs day 1 of plan 7 under Robolectric from its preview screen and checks the player: the
 * get-ready countdown and exercise timer, the rest screen between exercises, moving with next and
 * previous, handing the finished session to DoneActivity, and the pause dialog. Time moves only as
 * a test advances the main looper's clock, so every timing assertion is in looper milliseconds.
 * The exercise and rest helpers find the current screen by its fragment tag and return null when
 * that screen is not shown.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.exercise.video.ExerciseFragment;
import app.exercise.video.ExerciseVideoFragment;
import app.ui.PauseDialog;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.ProgramObject;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    /** Every clip the player opens (music, voice) is taken as a ten minute clip. */
    @Before
    public void mediaIsPlayable() {
        // The second value, 0, is the preparation delay, so preparing takes no simulated time and
        // no clip ends within a test's few tens of seconds.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /**
     * Set by startFromPreview and kept so a test can drive pause and resume on the same activity.
     */
    private ActivityController<WorkoutActivity> player;

    /** Opens day 1 of plan 7 (jumping jacks 30 s, then 12 reps, five exercises) and presses Go. */
    private WorkoutActivity startFromPreview() {
        Context context = RuntimeEnvironment.getApplication();
        // Key 7 of the programs map; DAY_NUMBER 0 selects the first day.
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(7);
        Intent intent = new Intent(context, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        preview.mGoBtn.performClick();
        // Go only queues an intent here, so that intent, with whatever extras the preview added,
        // is taken from the shadow and built into WorkoutActivity.
        Intent started = shadowOf(preview).getNextStartedActivity();
        player = Robolectric.buildActivity(WorkoutActivity.class, started).setup();
        // Idling lets the first exercise fragment attach before the tests look it up.
        ShadowLooper.idleMainLooper();
        return player.get();
    }

    private ExerciseFragment exercise(WorkoutActivity activity) {
        return (ExerciseFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
    }

    private ExerciseVideoFragment rest(WorkoutActivity activity) {
        return (ExerciseVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
    }

    /**
     * Moves the main looper's clock forward by millis and runs everything that falls due by then.
     */
    private static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void firstExerciseCountsDownThenRunsItsTimeAndTheRestFollows() {
        WorkoutActivity activity = startFromPreview();

        ExerciseFragment first = exercise(activity);
        assertEquals("Jumping jacks x 00:30", first.binding.exerciseName.getText().toString());
        assertEquals("00:30", first.binding.exerciseCount.getText().toString());
        assertEquals("Exercise 1/5", activity.mProgress.getText().toString());
        assertEquals(View.VISIBLE, first.binding.timer.getVisibility());
        assertEquals("3", first.binding.timer.getText().toString());
        advance(1000);
        assertEquals("2", first.binding.timer.getText().toString());

        // get-ready ends at 3.8 s, the exercise starts after its announcement
        advance(2800 + 2500);
        assertEquals(View.INVISIBLE, first.binding.timer.getVisibility());
        // At 6300 ms the exercise is running, and 9500 ms more puts about 10 s of its 30 behind
        // it.
        advance(9500);
        String left = first.binding.exerciseCount.getText().toString();
        // Two values are accepted because at this moment the display may sit on either side of a
        // one-second tick.
        assertTrue(left, left.equals("00:20") || left.equals("00:19"));
        assertNull(rest(activity));

        // Another 21000 ms takes the exercise past its 30 s, so the rest screen replaces it.
        advance(21000);
        ExerciseVideoFragment rest = rest(activity);
        assertNotNull(rest);
        assertNull(exercise(activity));
        // The rest screen names the upcoming exercise, position 2 of 5 with 12 reps, and gives its
        // progress bar a maximum of 20.
        assertEquals("Exercise 2/5", rest.binding.countText.getText().toString());
        assertEquals(" x12", rest.binding.timeText.getText().toString());
        assertEquals(20, rest.binding.progressView.getMax());

        // the app is left and taken up again: the rest goes on, runs out and the second exercise follows
        player.pause().resume();
        advance(21000);
        assertNotNull(exercise(activity));
        // currentPosition is zero-based, so 1 is the second exercise.
        assertEquals(1, activity.currentPosition);
    }

    @Test
    public void nextAndPreviousMoveThroughTheList() {
        WorkoutActivity activity = startFromPreview();
        // At position 0 there is nothing before the current exercise, so previous starts disabled.
        assertFalse(exercise(activity).binding.previous.isEnabled());

        // Next leads to the rest screen with currentPosition already at 1, and finishButton skips
        // the rest.
        exercise(activity).binding.next.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.currentPosition);
        rest(activity).binding.finishButton.performClick();
        ShadowLooper.idleMainLooper();

        ExerciseFragment second = exercise(activity);
        // A rep exercise shows x12 here, without the leading space the rest screen uses.
        assertEquals("x12", second.binding.exerciseCount.getText().toString());
        assertTrue(second.binding.previous.isEnabled());

        second.binding.previous.performClick();
        ShadowLooper.idleMainLooper();
        // Going back also passes through a rest screen, which now names exercise 1.
        assertEquals(0, activity.currentPosition);
        assertEquals("Exercise 1/5", rest(activity).binding.countText.getText().toString());
    }

    @Test
    public void afterTheLastExerciseTheDoneScreenOpensWithTheSession() {
        WorkoutActivity activity = startFromPreview();
        // Four rounds of next and skipped rest reach the fifth exercise, whose next ends the
        // workout instead of showing a rest.
        for (int i = 0; i < 4; i++) {
            exercise(activity).binding.next.performClick();
            ShadowLooper.idleMainLooper();
            rest(activity).binding.finishButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        exercise(activity).binding.next.performClick();
        ShadowLooper.idleMainLooper();

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        // The session travels as the HISTORY extra, and the player finishes itself once it has
        // started DoneActivity.
        HistoryItem history = done.getParcelableExtra("HISTORY");
        assertEquals(5, history.getExerciseCount());
        assertEquals(7, history.getProgramId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseShowsThePauseDialogAndResumeClosesIt() {
        WorkoutActivity activity = startFromPreview();

        // The pause button adds a dialog under the Pause tag and sets paused in the view model;
        // resume clears both.
        exercise(activity).binding.imagePause.performClick();
        ShadowLooper.idleMainLooper();

        PauseDialog dialog = (PauseDialog) activity.getSupportFragmentManager().findFragmentByTag("Pause");
        assertNotNull(dialog);
        assertTrue((Boolean) activity.viewModel.paused.getValue());
        // The dialog repeats the position the player shows.
        assertEquals("Exercise 1/5", ((TextView) dialog.getView().findViewById(R.id.txt_workout_count)).getText().toString());

        dialog.getView().findViewById(R.id.img_resume).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse((Boolean) activity.viewModel.paused.getValue());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Pause"));
    }
}
