/*
 * Robolectric tests for `PreviewActivity`. `open` takes a built-in plan from the application's
 * repository by id, starts the screen with its plan and day extras, and lays out the exercise list
 * so its rows exist. One test checks the rows, the totals, the calories, the level, and the
 * workout intent that Go starts. The other opens a premium plan, presses the unlock dialog's
 * buttons, and checks that closing it ends the screen.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.UnlockDialogFragment;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    private PreviewActivity open(int programId, int day) {
        Context context = RuntimeEnvironment.getApplication();
        // The map is keyed by program id; an unknown id gives a null plan extra.
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(programId);
        Intent intent = new Intent(context, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", day);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        RecyclerView list = activity.mDemoRc;
        // A fixed measure and layout so `getChildAt` returns bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    private String text(PreviewActivity activity, int row, int id) {
        // `getChildAt` counts laid-out children, which match adapter positions only while the list
        // sits at its top.
        return ((TextView) activity.mDemoRc.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void dayShowsItsExercisesAndTotalsAndGoStartsTheWorkout() {
        // Punch Drills, day 1: jumping jacks 30 s, then four punch sets of 12, 14, 10 and 12.
        PreviewActivity activity = open(7, 0);

        // The five rows are the five exercises of the day.
        assertEquals(5, activity.mDemoRc.getAdapter().getItemCount());
        assertEquals("Jumping jacks", text(activity, 0, R.id.txt_my_workout_name));
        assertEquals("00:30", text(activity, 0, R.id.txt_exercise_time));
        assertEquals("x12", text(activity, 1, R.id.txt_exercise_time));
        assertEquals(activity.getString(R.string.txt_exercise) + " (5)", activity.mTotal.getText().toString());
        // 01:18 is 78 s, which equals 30 s of jumping jacks plus 12+14+10+12=48.
        assertEquals("01:18", activity.mExecutionTime.getText().toString());
        // 800 per hour at the starting weight of 65 kg, rounded per exercise: 7 + 3 + 3 + 2 + 3.
        assertEquals("18", activity.mCal.getText().toString());
        // No level has been stored for this plan, so it shows level 1.
        assertEquals("Level 1", activity.mPlanLevel.getText().toString());

        activity.mGoBtn.performClick();
        // Lets ButterKnife's debounced clicks through again for the next test.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), started.getComponent().getClassName());
        // A fresh day starts the player with `PROGRESS` 0.
        assertEquals(0, started.getIntExtra("PROGRESS", -1));
        assertTrue(started.getStringExtra("LIST_EXERCISE").contains("jumping_jacks"));
    }

    @Test
    public void lockedPlanAsksToUnlockAndClosingLeaves() {
        // Leg Power is a premium plan; the rewarded video never loads here.
        PreviewActivity activity = open(12, 0);
        // Lets the unlock dialog's fragment transaction run so the tag lookup finds it.
        ShadowLooper.idleMainLooper();

        UnlockDialogFragment dialog = (UnlockDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        dialog.getView().findViewById(R.id.ln_watch_video).performClick();
        // With no video loaded, watching shows this toast instead of unlocking.
        assertEquals("Can not load video", ShadowToast.getTextOfLatestToast());

        dialog.getView().findViewById(R.id.img_close).performClick();
        // Closing the dialog without unlocking leaves the preview.
        assertTrue(activity.isFinishing());
    }
}
