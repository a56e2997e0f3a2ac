/*
 * Robolectric tests for `DoneActivity`. `startDone` builds the intent the player hands over, with
 * a plan, a day number and a finished `HistoryItem`. One test checks the summary texts, that the
 * row reaches the history database, and that the plan's progress moves on. Another shows that the
 * "how it felt" choices set the program level around the stored base. The last drives the share,
 * feedback and done buttons. Media info for the cheer sound is registered before each test, and
 * the history database singleton is cleared after.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import history.HistoryRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class DoneActivityTest {

    /**
     * Days since the epoch in UTC, used both as the row's date and as the range queried for it.
     */
    private static final long TODAY = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

    /** The host plays the cheer sound as a short clip. */
    @Before
    public void knowTheCheerSound() {
        // `ShadowMediaPlayer` needs media info for every data source it prepares; this provider
        // answers any source with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void closeDatabase() {
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    /** Day 2 of program 60, finished as the workout player hands it over: 7 exercises in 125.4 s. */
    private static DoneActivity startDone() {
        ProgramObject plan = new ProgramObject(1, 60, 2, 28, "Karate Beginner", "beginner.jpg", "karate_beginner");
        HistoryItem item = new HistoryItem();
        item.setName("Karate Beginner");
        item.setDate(TODAY);
        item.setStartTime(TimeUnit.DAYS.toMillis(TODAY));
        // 125400 ms is 125.4 s, which the summary shows as " 2:05".
        item.setEndTime(TimeUnit.DAYS.toMillis(TODAY) + 125400L);
        item.setCalories(48);
        item.setPassed(true);
        item.setProgramId(60);
        item.setDayIndex(1);
        item.setExerciseCount(7);
        item.setProgramObject(plan);
        Bundle extras = new Bundle();
        extras.putParcelable("PLAN", plan);
        extras.putInt("DAY_NUMBER", 1);
        extras.putParcelable("HISTORY", item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoneActivity.class).putExtras(extras);
        // `setup()` runs create, start and resume, so the views are bound and the save is under
        // way before the activity is returned.
        return Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
    }

    @Test
    public void finishedDayShowsSummaryAndIsSavedToHistory() throws Exception {
        DoneActivity activity = startDone();

        assertEquals("Karate Beginner Completed", ((TextView) activity.findViewById(R.id.txt_completed)).getText().toString());
        assertEquals("7", ((TextView) activity.findViewById(R.id.txt_exercise_count)).getText().toString());
        // The integer 48 kcal is shown with one decimal place.
        assertEquals("48.0", ((TextView) activity.findViewById(R.id.txt_kcal_count)).getText().toString());
        assertEquals(" 2:05", ((TextView) activity.findViewById(R.id.txt_time_count)).getText().toString());

        // Blocks until an empty task on the write executor has run, so the activity's earlier
        // insert gets its turn before the query.
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        LiveData<Object> today = new HistoryRepository(activity.getApplication()).getHistory(TODAY, TODAY);
        // A one-element array, because the lambda may only capture effectively final locals.
        Object[] seen = new Object[1];
        Observer<Object> observer = value -> seen[0] = value;
        today.observeForever(observer);
        // LiveData can first deliver an empty list, so polling goes on while the value is null or
        // empty, up to 200 passes of 10 ms.
        for (int i = 0; i < 200 && (seen[0] == null || ((List<?>) seen[0]).isEmpty()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // An observer added with `observeForever` stays until it is removed.
        today.removeObserver(observer);
        List<?> saved = (List<?>) seen[0];
        assertEquals(1, saved.size());
        HistoryItem row = (HistoryItem) saved.get(0);
        assertEquals("Karate Beginner", row.getName());
        assertEquals(60, row.getProgramId());
        assertEquals(1, row.getDayIndex());
        assertEquals(7, row.getExerciseCount());
        assertTrue(row.isPassed());
        // Day 2 done moves the plan on to day 3.
        assertEquals(2, AdHelper.getInstance(activity).getProgress(60));
    }

    @Test
    public void howItFeltMovesTheProgramLevel() {
        AdHelper prefs = AdHelper.getInstance(RuntimeEnvironment.getApplication());
        // Starting from a stored level of 2, too easy gives 4, too hard gives 0 and fine gives 2.
        // Too hard after too easy gives 0, not 2, which shows the shift is taken from the base and
        // not added up.
        prefs.setLevel(60, 2);
        DoneActivity activity = startDone();

        activity.findViewById(R.id.rd_feel_too_easy).performClick();
        // Lets any work posted by the radio button's click run before the level is read.
        ShadowLooper.idleMainLooper();
        assertEquals(4, prefs.getLevel(60));

        // A second answer replaces the first instead of adding to it.
        activity.findViewById(R.id.rd_feel_too_hard).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, prefs.getLevel(60));

        activity.findViewById(R.id.rd_feel_fine).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, prefs.getLevel(60));
    }

    @Test
    public void shareFeedbackAndDone() {
        DoneActivity activity = startDone();

        activity.findViewById(R.id.btn_share).performClick();
        // Share is started through a chooser; `EXTRA_INTENT` carries the wrapped `ACTION_SEND`
        // intent with the store page text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        // Lets posted work from the click run before the next button is pressed.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.txt_feed_back).performClick();
        // Feedback is likewise wrapped in a chooser around an `ACTION_SENDTO` with a mailto URI.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto: feedback@workout.example", mail.getData().toString());
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        // Done closes the screen.
        assertTrue(activity.isFinishing());
    }
}
