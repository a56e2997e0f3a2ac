/*
 * Robolectric tests for the week-goal strip on the main screen. `save` writes history rows through
 * the repository's DAO on a worker thread and blocks until they are stored. The test then builds
 * `FitnessActivity`, digs the `WeekGoalFragment` out of the nav host, and polls its labels until
 * Room's asynchronous query has posted results to the main looper. The second test also stores a
 * first-day preference, goes through `SetGoalActivity`, and feeds its result back so the strip
 * reloads. After each test the shared `HistoryDatabase` singleton is closed and cleared.
 */
package com.talnotec.karate.workout.activity.ui.weekgoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DayHolder;
import app.ui.adapter.WeekGoalAdapter;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import history.HistoryRepository;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class WeekGoalTest {

    /**
     * Whole days since the epoch in UTC, fixed once when the class loads and shared by both tests.
     * For `MONDAY`, day 4 is a Monday, so (4+3)%7=0 and it is its own Monday. Day 6 is a
     * Wednesday, so (6+3)%7=2 and its Monday is 6-2=4.
     */
    private static final long TODAY = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    /** The Monday that starts this week (days since the epoch); 1970-01-01 was a Thursday. */
    private static final long MONDAY = TODAY - (TODAY + 3) % 7;

    @After
    public void closeDatabase() {
        // The singleton is a static field that outlives the test, so it is closed and set to null
        // here; the next test's application then opens a fresh database.
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    /** Saves finished sessions as the Done screen does, through the history DAO off the main thread. */
    private static void save(long... days) throws Exception {
        // Built on the Robolectric application context, the same context the activity under test
        // runs in.
        HistoryRepository repository = new HistoryRepository(RuntimeEnvironment.getApplication());
        // Room refuses queries on the main thread, so inserts run on a separate executor. `get()`
        // blocks until every row is in before the activity is built, and it rethrows any insert
        // failure as an `ExecutionException`.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (long day : days) {
                HistoryItem item = new HistoryItem();
                item.setName("Day 1");
                item.setDate(day);
                // Each row starts at midnight UTC of its day and lasts 600000 ms, ten minutes,
                // with 50 kcal. Two rows this week therefore give the 20 min and 100 kcal asserted
                // below.
                item.setStartTime(TimeUnit.DAYS.toMillis(day));
                item.setEndTime(TimeUnit.DAYS.toMillis(day) + 600000L);
                item.setCalories(50);
                repository.getDao().insert(item);
            }
        }).get();
    }

    private static WeekGoalFragment strip(FitnessActivity activity) {
        // Walks from the nav host to its primary navigation fragment, the home destination, then
        // to the child in the `week_goal` container. If the layout changes, this fails with a null
        // or cast exception.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (WeekGoalFragment) home.getChildFragmentManager().findFragmentById(R.id.week_goal);
    }

    /** This week's sessions are read on Room's query thread and posted back to the main looper. */
    private static String waitForText(TextView view, String expected) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each pass so
        // posted LiveData deliveries run. It returns the actual text, so on timeout the caller's
        // `assertEquals` shows what was there.
        for (int i = 0; i < 500 && !view.getText().toString().equals(expected); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return view.getText().toString();
    }

    private static String dayName(long day) {
        // Formats the first millisecond of the day as its short weekday name in the default
        // locale, for comparison with the strip's labels.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(TimeUnit.DAYS.toMillis(day));
    }

    @Test
    public void stripMarksTheWeeksWorkoutDaysAndADayOpensHistory() throws Exception {
        // A second workout day inside this week that is never today: Monday, or Tuesday when today
        // is Monday.
        long otherDay = TODAY == MONDAY ? MONDAY + 1 : MONDAY;
        // The week before and the next Monday (the end of the loaded range) are not this week.
        save(TODAY, otherDay, MONDAY - 1, MONDAY + 7);
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        WeekGoalFragment fragment = strip(activity);

        // The label's denominator is the weekly goal; nothing has been stored yet here, so it
        // reads 5. Only today and `otherDay` count, which gives 2.
        assertEquals("2/5 days", waitForText(fragment.binding.progressLabel, "2/5 days"));
        assertEquals("2 workouts", fragment.binding.workoutsLabel.getText().toString());
        assertEquals("20 min", fragment.binding.historyLabel.getText().toString());
        assertEquals("100 kcal", fragment.binding.caloriesLabel.getText().toString());

        RecyclerView days = fragment.binding.daysList;
        WeekGoalAdapter adapter = (WeekGoalAdapter) days.getAdapter();
        // No first-day preference is stored, so the strip starts on Monday.
        assertEquals(dayName(MONDAY), adapter.labels.get(0));
        // Today's offset from Monday; on a Wednesday this is 2.
        assertEquals(TODAY - MONDAY, adapter.selectedIndex);
        // A zero width would make the per-cell width check pass trivially.
        assertTrue(days.getWidth() > 0);
        for (int i = 0; i < 7; i++) {
            DayHolder cell = (DayHolder) days.findViewHolderForAdapterPosition(i);
            boolean done = i == TODAY - MONDAY || i == otherDay - MONDAY;
            // A finished day shows its mark instead of the date; the seven cells share the width.
            assertEquals("day " + i, !done, cell.day.isEnabled());
            assertEquals("day " + i, done, cell.day.getText().length() == 0);
            // The tolerance of 1.0 allows for rounding when the width is split into seven cells.
            assertEquals(days.getWidth() / 7.0, cell.itemView.getLayoutParams().width, 1.0);
        }

        // The Monday cell's click starts `HistoryActivity`; `getNextStartedActivity` pops that
        // intent from the shadow.
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void goalAndFirstDayAreKeptAndShownAfterReturning() throws Exception {
        // The most recent Saturday not after today. On a Wednesday, `MONDAY`+5 is still ahead, so
        // it is `MONDAY`-2; on a Sunday it is yesterday, `MONDAY`+5.
        long saturday = MONDAY + 5 <= TODAY ? MONDAY + 5 : MONDAY - 2;
        save(TODAY);
        // First day Saturday (spinner index 1): the strip starts on the last Saturday.
        AdHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putInt("FIRST_DAY_OF_WEEK", 1).commit();
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        WeekGoalFragment fragment = strip(activity);
        // Only the single row for today falls in this Saturday-based week.
        assertEquals("1/5 days", waitForText(fragment.binding.progressLabel, "1/5 days"));
        assertEquals(dayName(saturday), ((WeekGoalAdapter) fragment.binding.daysList.getAdapter()).labels.get(0));

        fragment.binding.goalLabel.performClick();
        // The same request intent is used to build `SetGoalActivity` and later in `receiveResult`,
        // so the shadow matches the result to this request.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetGoalActivity.class.getName(), request.getComponent().getClassName());
        SetGoalActivity goal = Robolectric.buildActivity(SetGoalActivity.class, request).setup().get();
        assertEquals(1, goal.npkWeekGoal.getMinValue());
        assertEquals(7, goal.npkWeekGoal.getMaxValue());
        // The spinner opens on the stored first day, index 1.
        assertEquals(1, goal.spFirstDayOfWeek.getSelectedItemPosition());

        goal.npkWeekGoal.setValue(3);
        // `NumberPicker.setValue` does not call the value listener, so the test invokes it with
        // the old value 5 and the new value 3.
        shadowOf(goal.npkWeekGoal).getOnValueChangeListener().onValueChange(goal.npkWeekGoal, 5, 3);
        goal.spFirstDayOfWeek.setSelection(0);
        // Lets the spinner's posted selection callback run before save reads it.
        ShadowLooper.idleMainLooper();
        goal.findViewById(R.id.btn_save).performClick();
        assertTrue(goal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(goal).getResultCode());
        AdHelper prefs = AdHelper.getInstance(goal);
        // The defaults 5 and -1 are values the assertions would reject if the key were never
        // written.
        assertEquals(3, prefs.preferences.getInt("GOAL_OF_WEEK", 5));
        assertEquals(0, prefs.preferences.getInt("FIRST_DAY_OF_WEEK", -1));

        // Hands the saved result back to the main screen, which redraws the strip with goal 3 and
        // a Monday start.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(goal).getResultIntent());
        assertEquals("1/3 days", waitForText(fragment.binding.progressLabel, "1/3 days"));
        assertEquals(dayName(MONDAY), ((WeekGoalAdapter) fragment.binding.daysList.getAdapter()).labels.get(0));

        // A workout finished now reaches the first strip's observer too: only today is marked on the shown strip.
        save(TODAY);
        // Two rows now exist for today, so the workouts label counts 2 while only one cell can be
        // marked.
        assertEquals("2 workouts", waitForText(fragment.binding.workoutsLabel, "2 workouts"));
        // the first strip's query runs as well; let it come back
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 7; i++) {
            DayHolder cell = (DayHolder) fragment.binding.daysList.findViewHolderForAdapterPosition(i);
            // Only today's cell is disabled, which shows that the Saturday-based strip's late
            // result did not overwrite the shown one.
            assertEquals("day " + i, i != TODAY - MONDAY, cell.day.isEnabled());
        }
    }
}
