package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class WeekActivityTest {

    private WeekActivity open(int programId) {
        Context context = RuntimeEnvironment.getApplication();
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(programId);
        Intent intent = new Intent(context, WeekActivity.class);
        intent.putExtra("PLAN", plan);
        ActivityController<WeekActivity> controller = Robolectric.buildActivity(WeekActivity.class, intent).setup();
        WeekActivity activity = controller.get();
        RecyclerView list = activity.mWeekRc;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return activity;
    }

    @Test
    public void planShowsItsWeeksAndOpensTheCurrentDay() {
        AdHelper.getInstance(RuntimeEnvironment.getApplication()).updateProgress(4, 9);
        WeekActivity activity = open(4);

        // 21 days make three weeks; day 10 (index 9) is the one to do next.
        assertEquals(3, activity.mWeekRc.getAdapter().getItemCount());
        assertEquals(9, activity.currentDay);
        assertEquals(activity.getString(R.string.txt_day_left) + ": 12", activity.mPlanCount.getText().toString());
        TextView secondWeek = (TextView) activity.mWeekRc.getChildAt(1).findViewById(R.id.rowold);
        assertEquals("Week 2", secondWeek.getText().toString());

        activity.findViewById(R.id.btn_goto).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getIntExtra("DAY_NUMBER", -1));
        assertEquals(4, ((ProgramObject) started.getParcelableExtra("PLAN")).id);
    }

    @Test
    public void laterDayAsksToGoToTheCurrentDayFirst() {
        AdHelper.getInstance(RuntimeEnvironment.getApplication()).updateProgress(1, 2);
        WeekActivity activity = open(1);

        // Week 2, third cell is day index 9, past the current day 2.
        activity.mWeekRc.getChildAt(1).findViewById(R.id.day3).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView go = (TextView) dialog.findViewById(R.id.button0);
        assertEquals("Go Day 3", go.getText().toString());
        go.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void earlierDayOpensDirectly() {
        AdHelper.getInstance(RuntimeEnvironment.getApplication()).updateProgress(1, 2);
        WeekActivity activity = open(1);

        activity.mWeekRc.getChildAt(0).findViewById(R.id.day2).performClick();

        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("DAY_NUMBER", -1));
    }
}
