/*
 * Drives the reminder screen, opened from the main screen's drawer, and checks three things
 * against each other: the rows of its list, the reminders stored in workout.db, and the alarms set
 * with AlarmManager. It covers adding, switching off and deleting a reminder, a cancelled add, and
 * the done screen's prompt that adds reminders. Clicks that dismiss a dialog are followed by
 * idling the main looper, because the fragment's updates are posted there. The database singleton
 * is cleared before each test so each test's application gets its own database.
 */
package com.talnotec.karate.workout.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity;
import com.talnotec.karate.workout.model.Reminder;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {
    private FitnessActivity activity;
    private ReminderFragment fragment;
    private ShadowAlarmManager alarms;

    @Before
    public void openRemindersFromTheDrawer() {
        // Without this, the static instance would still belong to the previous test's application.
        AppDatabase.databaseInstance = null;
        activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Selecting the drawer item navigates as a user tap would. The idle lets navigation finish
        // before the fragment is looked up.
        drawer.getMenu().performIdentifierAction(R.id.nav_reminder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The shown destination is the nav host's primary navigation fragment.
        fragment = (ReminderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private RecyclerView list() {
        RecyclerView list = fragment.requireView().findViewById(R.id.rc_reminder);
        // A RecyclerView creates no view holders until it is measured and laid out, and 1000 by
        // 2000 pixels holds the rows these tests add.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private ArrayList<Reminder> stored() {
        return AppDatabase.getDatabase(activity, "workout.db").getReminders();
    }

    /** Clicks the choices of a dialog's list as a user does, once every row is laid out. */
    private static void tick(AlertDialog dialog, int... positions) {
        ListView list = dialog.getListView();
        // A ListView only has child views for rows it has laid out, and getChildAt counts from the
        // first visible row. A 10000-pixel tall list lays out every choice, so list positions
        // equal child indexes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        for (int position : positions) {
            list.performItemClick(list.getChildAt(position), position, position);
        }
    }

    private TimePickerDialog openTimePicker() {
        fragment.requireView().findViewById(R.id.fb_add_reminder).performClick();
        // The add button opens a time picker first, and the shadow keeps the latest dialog shown.
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void addAReminderOnMondayAndWednesdaySwitchItOffAndDeleteIt() {
        TimePickerDialog picker = openTimePicker();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the time posts the day dialog, so it is the latest dialog only after the
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new reminder repeats every day: untick all but Monday (1) and Wednesday (3).
        tick(days, 0, 2, 4, 5, 6);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Reminder reminder = stored().get(0);
        assertEquals("07:30", reminder.time);
        // Repeat is a bit mask over the days as the dialog lists them. Monday at 1 and Wednesday
        // at 3 give 0b0010 + 0b1000 = 0b1010.
        assertEquals(0b1010, reminder.repeat);
        // active is stored as an int, 1 for on.
        assertEquals(1, reminder.active);
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(0);
        assertEquals("07:30", ((TextView) row.itemView.findViewById(R.id.txt_reminder_time)).getText().toString());
        assertEquals("Mon, Wed", ((TextView) row.itemView.findViewById(R.id.txt_reminder_days)).getText().toString());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm's PendingIntent uses the reminder's id as its request code, which ties the
        // alarm to its reminder.
        assertEquals(reminder.id, shadowOf(alarm.operation).getRequestCode());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Only the next occurrence is scheduled, either Monday or Wednesday at 7:30 depending on
        // today.
        assertTrue(at.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || at.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The longest gap between set days is Wednesday to Monday, five days, so the next 7:30 on
        // a set day is always less than that away.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() < 5L * AlarmManager.INTERVAL_DAY);

        Switch onOff = row.itemView.findViewById(R.id.switch_reminder);
        assertTrue(onOff.isChecked());
        // The switch acts without an idle: the alarm is cancelled and active is written as 0 at
        // once.
        onOff.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, stored().get(0).active);

        row.itemView.findViewById(R.id.img_delete_reminder).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting goes through a confirm dialog. The idle lets the list refresh afterwards.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stored().isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aCancelledTimePickerAddsNothing() {
        TimePickerDialog picker = openTimePicker();
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog latest = ShadowDialog.getLatestDialog();
        // Cancelling must not go on to the day dialog, so the latest dialog is still the picker.
        assertSame(picker, latest);
        assertFalse(picker.isShowing());
        assertTrue(stored().isEmpty());
        assertEquals(0, list().getAdapter().getItemCount());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void theDoneScreensReminderPromptAddsTheCheckedTimesOnce() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Built with no extras, setup alone shows the reminder prompt as the latest dialog.
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // 7:00 checked, the preselected 20:00 unchecked.
        tick(prompt, 2, 15);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Reminder reminder = stored().get(0);
        // One reminder only, because unchecking the preselected 20:00 leaves just 7:00.
        assertEquals(1, stored().size());
        assertEquals("07:00", reminder.time);
        // 0x7F sets all seven day bits, so a reminder from this prompt repeats every day.
        assertEquals(0x7F, reminder.repeat);
        assertEquals(reminder.id, shadowOf(shadowOf((AlarmManager) done.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation).getRequestCode());
        // A second done screen shows no new prompt; the latest dialog is still the first one.
        Robolectric.buildActivity(DoneActivity.class).setup();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }
}
