/*
 * Drives the workout reminders through AlarmManager. scheduleDaily sets one repeating alarm, while
 * schedule sets a single alarm per reminder, keyed by its id and carrying id, time and repeat as
 * extras. onReceive posts the notification for every alarm, and when the intent carries an id it
 * calls schedule again, so each reminder chains on to its next checked day. prepare must create
 * the channel before notify on API 26 and above, which is why onReceive calls it first.
 */
package com.talnotec.karate.workout.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.locknotify.LockScreenActivity;
import com.talnotec.karate.workout.model.Reminder;

import java.util.Calendar;

/**
 * The workout reminders: the first setup's daily alarm and one alarm per reminder of the reminder
 * list. Its broadcast shows a notification that opens the app, with the lock-screen card as its
 * full-screen intent, and moves a reminder's alarm on to its next repeat day.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "workout_reminder";
    /**
     * Used both as the daily alarm's request code and as the notification id, so each new reminder
     * notification replaces the one still shown.
     */
    public static final int DAILY_REQUEST_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        prepare(context);
        // FLAG_UPDATE_CURRENT keeps a single lock-screen PendingIntent for request code 0 and
        // refreshes it on every alarm.
        PendingIntent lockScreen = PendingIntent.getActivity(context, 0, new Intent(context, LockScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent content = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_reminder)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(content)
                .setFullScreenIntent(lockScreen, true)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(DAILY_REQUEST_CODE, builder.build());
        // Only per-reminder alarms carry the id extra; the daily alarm's intent has none and needs
        // no rescheduling, because setRepeating repeats it.
        if (intent.hasExtra("id")) {
            Reminder reminder = new Reminder();
            reminder.id = intent.getIntExtra("id", 0);
            reminder.time = intent.getStringExtra("time");
            reminder.repeat = intent.getIntExtra("repeat", 0);
            schedule(context, reminder);
        }
    }

    /**
     * Creates the notification channel the reminders are posted to (API 26+).
     */
    public static void prepare(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * Repeats the reminder every day at the given "HH:mm"; a time already past today starts
     * tomorrow. Scheduling again replaces the earlier daily alarm.
     */
    public static void scheduleDaily(Context context, String time) {
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Uses <= so a time equal to now also moves to tomorrow, keeping the first trigger in the
        // future: at 20:00, a time of 19:30 first fires tomorrow at 19:30.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Uses the same request code and an intent without extras each time, so
        // FLAG_UPDATE_CURRENT finds the existing PendingIntent and setRepeating replaces the
        // earlier alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REQUEST_CODE,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Sets the reminder's alarm (request code = its id) for the next day in its repeat mask at its
     * "HH:mm"; a reminder with no day left checked only has its alarm cancelled.
     */
    public static void schedule(Context context, Reminder reminder) {
        String[] parts = reminder.time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Tries today and the next seven days, eight in all, so a reminder whose only day is today
        // but whose time has passed lands on the same weekday next week. For example, with repeat
        // 0b10 (Monday only), today Monday at 09:00 and a time of 08:00, day 0 is in the past,
        // days 1 to 6 miss bit 1, and day 7 is next Monday and matches.
        for (int day = 0; day <= 7; day++) {
            // Bit 0 is Sunday, Calendar.SUNDAY is 1.
            if (calendar.getTimeInMillis() > System.currentTimeMillis()
                    && ((reminder.repeat >> (calendar.get(Calendar.DAY_OF_WEEK) - 1)) & 1) == 1) {
                Intent intent = new Intent(context, AlarmReceiver.class)
                        .putExtra("id", reminder.id).putExtra("time", reminder.time).putExtra("repeat", reminder.repeat);
                // The request code is the reminder id, so rescheduling a reminder replaces its
                // earlier alarm and cancel can find it again.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Sets a single alarm that may fire in Doze; the next one is set from onReceive.
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                return;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Reached when no day in the window is checked, for example when repeat is 0.
        cancel(context, reminder);
    }

    /**
     * Cancels the reminder's alarm, if one is set.
     */
    public static void cancel(Context context, Reminder reminder) {
        // PendingIntent matching ignores extras, so this plain intent finds the alarm set with
        // extras under the same request code. FLAG_NO_CREATE returns null instead of creating one
        // when none exists.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.id,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // Also cancels the PendingIntent itself, so a later FLAG_NO_CREATE lookup returns
            // null.
            pendingIntent.cancel();
        }
    }
}
