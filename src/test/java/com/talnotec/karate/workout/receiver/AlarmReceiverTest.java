/*
 * Checks two parts of the reminder path under Robolectric. First, AlarmReceiver.onReceive is
 * called with a reminder intent holding id, time and a repeat bit mask, and the test asserts three
 * things: the posted notification has the reminder title, its full-screen intent opens
 * LockScreenActivity, and an alarm is set for the next matching weekday at that time. Second, the
 * two buttons of LockScreenActivity are checked: start opens FitnessActivity and finishes the
 * card, while close only finishes it. The notification and alarm managers are read through
 * Robolectric's shadows.
 */
package com.talnotec.karate.workout.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talnotec.karate.workout.activity.ui.locknotify.LockScreenActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void aFiredReminderPostsTheNotificationWithTheLockScreenCardAndMovesToItsNextDay() {
        Application app = RuntimeEnvironment.getApplication();
        // Monday (bit 1) and Wednesday (bit 3) at 07:30.
        Intent fired = new Intent(app, AlarmReceiver.class).putExtra("id", 3).putExtra("time", "07:30").putExtra("repeat", 0b1010);

        // The receiver is called directly rather than through a broadcast, so everything it does
        // has happened by the next line.
        new AlarmReceiver().onReceive(app, fired);

        // get(0) needs at least one posted notification; an empty list makes it throw and fails
        // the test.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.reminder_title), shadowOf(notification).getContentTitle().toString());
        // The full-screen PendingIntent must wrap an explicit intent for LockScreenActivity.
        assertEquals(LockScreenActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());
        // This is null if the receiver set no alarm, and then the next use of alarm fails with a
        // NullPointerException.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The expected trigger is rebuilt from today at 07:30:00.000 and moved a day at a time. It
        // stops once that moment is in the future and falls on Monday or Wednesday. Run on a
        // Tuesday at 09:00, it gives Wednesday 07:30. Run on a Monday at 06:00, it keeps today.
        Calendar expected = Calendar.getInstance();
        expected.set(Calendar.HOUR_OF_DAY, 7);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        expected.set(Calendar.MILLISECOND, 0);
        while (expected.getTimeInMillis() <= System.currentTimeMillis()
                || (expected.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY && expected.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY)) {
            expected.add(Calendar.DAY_OF_MONTH, 1);
        }
        assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());
        // The alarm's PendingIntent must carry the reminder id, 3, as its request code.
        assertEquals(3, shadowOf(alarm.operation).getRequestCode());
    }

    @Test
    public void theLockScreenCardStartsTheMainScreenOrCloses() {
        LockScreenActivity card = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // The time must be two digits, a colon and two digits: "07:30" passes, "7:30" does not.
        assertTrue(card.mTime.getText().toString().matches("\\d\\d:\\d\\d"));
        card.findViewById(R.id.btn_start).performClick();
        assertEquals(FitnessActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertTrue(card.isFinishing());

        // Runs what the first card posted to the main looper before a second card is built.
        shadowOf(Looper.getMainLooper()).idle();
        LockScreenActivity other = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        other.findViewById(R.id.imgClose).performClick();
        assertTrue(other.isFinishing());
        // Null here means the close button started no activity.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
