package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.video.ExerciseFragment;
import app.exercise.video.ExerciseVideoFragment;
import app.ui.adapter.ProgramItemViewHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.history.HistoryFragment;
import com.talnotec.karate.workout.activity.ui.home.HomeFragment;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Karate Beginner day 1 from the home row to its end, then the done screen, the history tab and the plan. */
@RunWith(RobolectricTestRunner.class)
public class FinishedDayTest {

    @After
    public void closeDatabase() {
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static ProgramItemViewHolder beginnerRow(FitnessActivity main) {
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = home.binding.recyclerView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof ProgramItemViewHolder
                    && ((ProgramItemViewHolder) holder).nameText.getText().toString().equals("Karate Beginner")) {
                return (ProgramItemViewHolder) holder;
            }
        }
        throw new AssertionError("no Karate Beginner row");
    }

    @Test
    public void dayOneRunFromGoIsShownSavedAndMovesThePlanOn() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        beginnerRow(main).clickArea.performClick();
        WeekActivity week = next(main, WeekActivity.class);
        week.findViewById(R.id.btn_goto).performClick();
        ShadowLooper.idleMainLooper();
        PreviewActivity preview = next(week, PreviewActivity.class);
        preview.mGoBtn.performClick();
        WorkoutActivity workout = next(preview, WorkoutActivity.class);

        long before = System.currentTimeMillis();
        while (!workout.isFinishing()) {
            ExerciseFragment exercise = (ExerciseFragment) workout.getSupportFragmentManager().findFragmentByTag("Ready");
            if (exercise != null) {
                exercise.binding.next.performClick();
            } else {
                ((ExerciseVideoFragment) workout.getSupportFragmentManager().findFragmentByTag("Rest")).binding.finishButton.performClick();
            }
            ShadowLooper.idleMainLooper();
        }
        DoneActivity done = next(workout, DoneActivity.class);
        HistoryItem session = done.history;
        assertTrue(session.getStartTime() >= before - 60000 && session.getEndTime() >= session.getStartTime());
        assertTrue(session.getEndTime() <= System.currentTimeMillis());
        assertEquals(TimeUnit.MILLISECONDS.toDays(session.getStartTime()), session.getDate());
        assertEquals("4", done.txtExerciseCount.getText().toString());
        assertTrue(done.txtTimeCount.getText().toString(), done.txtTimeCount.getText().toString().matches(" 0:0\\d"));
        assertTrue(Float.parseFloat(done.txtCalCount.getText().toString()) >= 0);

        FitnessActivity again = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((BottomNavigationView) again.findViewById(R.id.bnv)).setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        HistoryFragment history = (HistoryFragment) again.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 500 && history.binding.recyclerView.getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, history.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, history.binding.textEmpty.getVisibility());

        WeekActivity plan = Robolectric.buildActivity(WeekActivity.class, week.getIntent()).setup().get();
        assertEquals(1, plan.currentDay);
        assertEquals(plan.getString(R.string.txt_day_left) + ": 27", plan.mPlanCount.getText().toString());
        assertEquals("27 days left", beginnerRow(Robolectric.buildActivity(FitnessActivity.class).setup().get()).statusText.getText().toString());
    }
}
