package com.talnotec.karate.workout.activity.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragmentListener;
import app.ui.adapter.ProgramItemViewHolder;

import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.utils.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public static class HostActivity extends FragmentActivity implements HomeFragmentListener {
        final List<ProgramObject> selected = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(android.R.id.content + 1);
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), new HomeFragment()).commitNow();
        }

        @Override
        public void onProgramSelected(ProgramObject program) {
            selected.add(program);
        }
    }

    private static String waitForText(TextView view, String expected) throws InterruptedException {
        // The day's totals are read on Room's query thread and posted back to the main looper.
        for (int i = 0; i < 500 && !view.getText().toString().equals(expected); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return view.getText().toString();
    }

    @Test
    public void showsShippedProgramsAndTapReachesHost() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.binding.recyclerView;

        List<String> names = new ArrayList<>();
        ProgramItemViewHolder beginner = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof ProgramItemViewHolder) {
                ProgramItemViewHolder row = (ProgramItemViewHolder) holder;
                names.add(row.nameText.getText().toString());
                if (row.nameText.getText().toString().equals("Karate Beginner")) {
                    beginner = row;
                }
            }
        }
        // 12 "Class" programs and the 2 "Get Started" ones, each section in the order of its ids.
        assertEquals(14, names.size());
        assertEquals("Karate Beginner", names.get(0));
        assertEquals("Sparring Rounds", names.get(11));
        assertEquals("Daily Five Minutes", names.get(13));
        assertNotNull(beginner);
        assertEquals("28 days left", beginner.statusText.getText().toString());
        assertEquals("0/2000 Cal", waitForText(fragment.binding.textCalories, "0/2000 Cal"));

        // A meal logged for today (day number since the epoch) shows up in the calorie line.
        ContentValues day = new ContentValues();
        day.put("date", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
        for (String column : new String[] {"day_carbon", "day_protein", "day_fat", "day_fiber", "day_potassium",
                "day_vitamin_a", "day_vitamin_c", "day_calcium", "day_iron", "day_saturated_fat", "day_sodium"}) {
            day.put(column, 1f);
        }
        day.put("day_energy", 450f);
        RecipeDatabase database = RecipeDatabase.instance;
        Executors.newSingleThreadExecutor().submit(() -> database.runInTransaction(() ->
                database.getOpenHelper().getWritableDatabase().insert("DayMeal", SQLiteDatabase.CONFLICT_REPLACE, day))).get();
        assertEquals("450/2000 Cal", waitForText(fragment.binding.textCalories, "450/2000 Cal"));

        beginner.clickArea.performClick();
        assertEquals(1, activity.selected.size());
        assertEquals(1, activity.selected.get(0).id);
    }
}
