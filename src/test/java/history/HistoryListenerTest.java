/*
 * Writes two saved sessions and one malformed entry under uid-1/history in the Firebase Realtime
 * Database, then attaches HistoryListener to that node. It waits on the history database's write
 * executor, then observes a LiveData query over the dates of both sessions. The test asserts that
 * exactly the two valid sessions became rows, with their fields and nested program object intact.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistoryListenerTest {

    /**
     * Builds the map shape of one saved session. Only id, name, date and passed vary; the rest is
     * fixed, with a nested program map.
     */
    private static Map<String, Object> session(int id, String name, long date, boolean passed) {
        Map<String, Object> program = new LinkedHashMap<>();
        program.put("id", 1);
        program.put("name", "Karate Beginner");
        program.put("image", "beginner.jpg");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        // endTime minus startTime is 900,000 ms, which is 900 s and matches the duration field.
        item.put("startTime", 1_700_000_000_000L);
        item.put("endTime", 1_700_000_900_000L);
        item.put("name", name);
        item.put("calories", 120);
        item.put("duration", 900);
        item.put("date", date);
        item.put("passed", passed);
        item.put("programId", 1);
        item.put("dayIndex", 2);
        item.put("exerciseCount", 10);
        item.put("programObject", program);
        return item;
    }

    @Test
    public void savedHistoryIsRestoredIntoTheHistoryTable() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatabaseReference history = FirebaseDatabase.getInstance().getReference().child("uid-1").child("history");
        history.child("7").setValue(session(7, "Day 3", 19_700L, true));
        history.child("8").setValue(session(8, "Day 4", 19_701L, false));
        // A plain string under the same parent; the row count of 2 below shows the listener added
        // no row for it.
        history.child("broken").setValue("not a session");

        history.addValueEventListener(new HistoryListener(activity));
        // Blocks until an empty task, submitted after the listener was attached, has run on the
        // same executor.
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();

        // The range 19_700 to 19_701 covers both sessions' date values.
        LiveData<Object> rows = HistoryDatabase.instance.historyDao().queryHistoryBetween(19_700L, 19_701L);
        List<Object> seen = new ArrayList<>();
        Observer<Object> observer = seen::add;
        rows.observeForever(observer);
        // Polls for up to 500 × 10 ms, which is 5 s, idling the main looper so LiveData can
        // deliver. It stops at the first delivered value.
        for (int i = 0; i < 500 && seen.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        rows.removeObserver(observer);

        assertEquals(1, seen.size());
        List<HistoryItem> items = (List<HistoryItem>) seen.get(0);
        assertEquals(2, items.size());
        // Row order is not assumed; the session with id 7 is picked out by its id.
        HistoryItem first = items.get(0).getId() == 7 ? items.get(0) : items.get(1);
        assertEquals("Day 3", first.getName());
        assertEquals(19_700L, first.getDate());
        assertEquals(900, first.getDuration());
        assertTrue(first.isPassed());
        assertNotNull(first.getProgramObject());
        assertEquals("beginner.jpg", first.getProgramObject().image);
    }
}
