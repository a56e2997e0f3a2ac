/*
 * Exercises the main activity's launch behaviour: the toolbar and bottom navigation with home
 * selected, the open counter in the default shared preferences, and the routes from home program
 * rows to the week or preview screen. It also covers the daily reminder alarm scheduled on first
 * open when notifications are permitted, and the back press that shows a rating dialog once from
 * the second open. Preferences are seeded with commit() before an activity is built because the
 * activity reads them during setup.
 */
package com.talnotec.karate.workout.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ProgramItemViewHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.home.HomeFragment;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.Calendar;

import nav.NavHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class FitnessActivityTest {

    /**
     * Every key the tests read or seed, OPEN_COUNT, FIRST_REMIND and IS_SHOW_RATE, lives in the
     * application's default shared preferences.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startsOnHomeWithToolbarAndBottomNavAndCountsOpens() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertNotNull(activity.getSupportActionBar());
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);
        assertEquals(View.VISIBLE, bnv.getVisibility());
        assertEquals(R.id.navigation_home, bnv.getSelectedItemId());
        assertEquals(R.id.navigation_home, NavHelper.getNavController(activity).getCurrentDestination().getId());
        // Every setup increments OPEN_COUNT, which starts from 0 in each test, so one launch gives
        // 1 and the second launch below gives 2.
        assertEquals(1, prefs().getInt("OPEN_COUNT", 0));

        Robolectric.buildActivity(FitnessActivity.class).setup();
        assertEquals(2, prefs().getInt("OPEN_COUNT", 0));
    }

    @Test
    public void tappingAHomeProgramOpensItsWeeksOrItsFirstDay() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        // Home's view is rebuilt on the way back from Explore.
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);
        // Each idle runs the pending navigation before the next step, and the home fragment looked
        // up afterwards is the instance created by the return trip.
        bnv.setSelectedItemId(R.id.navigation_category);
        shadowOf(activity.getMainLooper()).idle();
        bnv.setSelectedItemId(R.id.navigation_home);
        shadowOf(activity.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = home.binding.recyclerView;

        // Karate Beginner has no progress and shows 28 days left; its row opens the week list with
        // program id 1, while First Lesson opens the preview straight away at day index 0 with
        // program id 15.
        assertEquals("28 days left", row(list, "Karate Beginner").statusText.getText().toString());
        row(list, "Karate Beginner").clickArea.performClick();
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(1, ((ProgramObject) week.getParcelableExtra("PLAN")).id);

        row(list, "First Lesson").clickArea.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(15, ((ProgramObject) preview.getParcelableExtra("PLAN")).id);
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }

    /**
     * Searches only rows that are currently laid out, since unbound positions return no holder,
     * and matches the name text exactly; if no row matches it throws an AssertionError naming the
     * row.
     */
    private static ProgramItemViewHolder row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof ProgramItemViewHolder
                    && ((ProgramItemViewHolder) holder).nameText.getText().toString().equals(name)) {
                return (ProgramItemViewHolder) holder;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void withNotificationPermissionTheFirstOpenSchedulesTheDailyReminder() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission first lets the first open schedule the reminder; the alarm must
        // repeat every day and fire at 20:00 local time, and FIRST_REMIND flips to false.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));

        assertFalse(prefs().getBoolean("FIRST_REMIND", true));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }

    @Test
    public void backPressFromTheSecondOpenShowsTheRatingDialogOnce() {
        // Presetting OPEN_COUNT to 1 makes this launch the second open, count 2, and IS_SHOW_RATE
        // true allows the prompt; commit() writes synchronously so the activity sees both values
        // during setup.
        prefs().edit().putInt("OPEN_COUNT", 1).putBoolean("IS_SHOW_RATE", true).commit();
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        FitnessActivity activity = controller.get();

        // The first back press shows the "Rate" fragment instead of finishing and clears
        // IS_SHOW_RATE, so once the fragment is removed the next back press finishes the activity.
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Rate"));
        assertFalse(activity.isFinishing());
        assertFalse(prefs().getBoolean("IS_SHOW_RATE", true));

        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentByTag("Rate")).commitNow();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressOnTheFirstOpenClosesWithoutAsking() {
        // Without a preset count this launch is open 1, so even with IS_SHOW_RATE true the back
        // press finishes at once and no "Rate" fragment is added.
        prefs().edit().putBoolean("IS_SHOW_RATE", true).commit();
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();

        activity.onBackPressed();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Rate"));
        assertTrue(activity.isFinishing());
    }
}
