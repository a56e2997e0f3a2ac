/*
 * Drives the week screen of program 4 under Robolectric. openWeekScreen first stores a number of
 * finished days through AdHelper, then loads the plan from the application's repository and starts
 * WeekActivity with it under the extra "PLAN". The tests then read three things: the size of the
 * week list, the days-left label, and the activity that the Go button starts. Progress has to be
 * written before the activity is built, because the screen shows it as soon as setup has run.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class WeekActivityTest {

    /** The week screen of program 4 (21 days) with the given number of days done. */
    private static WeekActivity openWeekScreen(int daysDone) {
        Context context = RuntimeEnvironment.getApplication();
        // Stored before the activity exists, so the label reflects it at once. With 9 of 21 days
        // done, the label reads 21 - 9 = 12.
        AdHelper.getInstance(context).updateProgress(4, daysDone);
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(4);
        Intent intent = new Intent(context, WeekActivity.class).putExtra("PLAN", plan);
        return Robolectric.buildActivity(WeekActivity.class, intent).setup().get();
    }

    @Test
    public void planShowsItsWeeksAndGoOpensTheCurrentDay() {
        WeekActivity activity = openWeekScreen(9);

        // 21 days make three weeks; day 10 (index 9) is the one to do next.
        assertEquals(3, activity.mWeekRc.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.txt_day_left) + ": 12", activity.mPlanCount.getText().toString());

        activity.findViewById(R.id.btn_goto).performClick();
        // Lets ButterKnife's debounced clicks through again for the next test.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // The day index handed on is zero-based. Nine days done means index 9, the tenth day.
        assertEquals(9, started.getIntExtra("DAY_NUMBER", -1));
        assertEquals(4, ((ProgramObject) started.getParcelableExtra("PLAN")).id);
    }

    @Test
    public void goOnAFinishedPlanOpensNoDay() {
        WeekActivity activity = openWeekScreen(21);
        // With every one of the 21 days done, nothing is left.
        assertEquals(activity.getString(R.string.txt_day_left) + ": 0", activity.mPlanCount.getText().toString());

        activity.findViewById(R.id.btn_goto).performClick();
        ShadowLooper.idleMainLooper();
        // A finished plan has no next day, so Go starts no activity at all rather than one past
        // the end.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
