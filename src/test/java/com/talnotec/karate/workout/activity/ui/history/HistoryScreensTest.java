/*
 * Drives the workout history screens against the real history database: sessions are inserted
 * through the DAO off the main thread, a screen is launched, and its list is polled until Room's
 * asynchronous query fills it. Rows are read back as strings, with date headers as "# " plus the
 * date and sessions as name, duration and calories. The tests use them to check grouping by day,
 * reopening a day in the preview screen, and clearing everything through the delete menu. The
 * database singleton is closed after each test so the next one starts without a stale handle.
 */
package com.talnotec.karate.workout.activity.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ProgramAdapter;
import app.ui.adapter.HistoryItemHolder;
import app.ui.adapter.PlainHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import history.HistoryRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    /**
     * Whole days since the epoch, the unit that sessions store as their date; multiplying back by
     * a day's milliseconds gives midnight UTC of that day.
     */
    private static final long TODAY = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    // Another day of this month, so both days fall in the month the calendar opens on.
    private static final long OTHER_DAY = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1 ? TODAY - 1 : TODAY + 1;

    /**
     * The handle is a static singleton, so it is closed and nulled here; otherwise the next test
     * would reuse one opened for this test's application.
     */
    @After
    public void closeDatabase() {
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    /** Saves sessions as the Done screen would: through the history DAO, off the main thread. */
    private static void save(HistoryItem... items) throws Exception {
        HistoryRepository repository = new HistoryRepository(RuntimeEnvironment.getApplication());
        // Room rejects main-thread queries by default, hence the one-off executor; get() blocks
        // until every insert is done, so the rows exist before a screen is built, and it rethrows
        // any insert failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (HistoryItem item : items) {
                repository.getDao().insert(item);
            }
        }).get();
    }

    /**
     * The end lies 3,725,000 ms after the start, which is 1 h 2 min 5 s and shows on rows as
     * "01:02:05"; dayIndex is what a click on the row passes on as DAY_NUMBER.
     */
    private static HistoryItem session(String name, long day, int dayIndex) {
        HistoryItem item = new HistoryItem();
        item.setName(name);
        item.setDate(day);
        item.setStartTime(TimeUnit.DAYS.toMillis(day));
        item.setEndTime(TimeUnit.DAYS.toMillis(day) + 3725000L);
        item.setCalories(120);
        item.setPassed(true);
        item.setProgramId(1);
        item.setDayIndex(dayIndex);
        item.setProgramObject(new ProgramObject(1, 1, 1, 28, "Karate Beginner", "beginner.jpg", "karate_beginner"));
        return item;
    }

    /** The list is read on Room's query thread and posted back to the main looper. */
    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds, each idling the main looper so the
        // posted result arrives; a timeout does not throw here, and the callers' count assertions
        // catch it.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // A fixed width and an unspecified height let the list lay out every row at once, so each
        // position has a holder for shown() to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof PlainHolder) {
                texts.add("# " + ((android.widget.TextView) ((PlainHolder) holder).rootView).getText());
            } else {
                HistoryItemHolder row = (HistoryItemHolder) holder;
                texts.add(row.nameText.getText() + " " + row.timeText.getText() + " " + row.caloriesText.getText());
            }
        }
        return texts;
    }

    @Test
    public void historyTabShowsSavedWorkoutsGroupedByDayAndReopensADay() throws Exception {
        // Two sessions today and one on the other day make two headers and three rows, five items
        // in all.
        save(session("Day 3", TODAY, 2), session("Day 2", OTHER_DAY, 1), session("Day 4", TODAY, 3));
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);
        bnv.setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        HistoryFragment fragment = (HistoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = fragment.binding.recyclerView;

        waitForRows(list, 5);
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        List<String> texts = shown(list);
        assertEquals(5, texts.size());
        String today = "# " + day.format(TimeUnit.DAYS.toMillis(TODAY));
        String other = "# " + day.format(TimeUnit.DAYS.toMillis(OTHER_DAY));
        // The test does not fix the order of the day groups, so rows are checked relative to each
        // header; today's two sessions may come in either order, hence the two-item sublist.
        int t = texts.indexOf(today);
        int o = texts.indexOf(other);
        assertTrue(texts.toString(), t >= 0 && o >= 0);
        assertEquals("Day 2 01:02:05 120 kcal", texts.get(o + 1));
        assertTrue(texts.toString(), texts.subList(t + 1, t + 3).contains("Day 3 01:02:05 120 kcal"));
        assertTrue(texts.toString(), texts.subList(t + 1, t + 3).contains("Day 4 01:02:05 120 kcal"));
        assertEquals(View.GONE, fragment.binding.textEmpty.getVisibility());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());

        // The row under the other day's header is Day 2, saved with dayIndex 1, which the preview
        // must receive together with the session's program.
        list.findViewHolderForAdapterPosition(o + 1).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("karate_beginner", ((ProgramObject) preview.getParcelableExtra("PLAN")).plan);
        assertEquals(1, preview.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void deleteAllEmptiesTheHistory() throws Exception {
        save(session("Day 1", TODAY, 0), session("Day 2", OTHER_DAY, 1));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        waitForRows(list, 4);
        assertEquals(4, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.historyDelete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming runs the delete; the list refreshes through the same asynchronous query, so
        // it is polled down to zero rows before the empty text is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitForRows(list, 0);
        assertEquals(0, ((ProgramAdapter) list.getAdapter()).getItemCount());
        assertEquals(View.VISIBLE, activity.binding.textEmpty.getVisibility());
    }
}
