/*
 * Shows the reminder card over the lock screen and wakes the display, then fills in the current
 * time and date once, at creation. Close only finishes the card. Start opens the main screen and
 * finishes the card, so going back from the main screen does not return to it.
 */
package com.talnotec.karate.workout.activity.ui.locknotify;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The reminder's lock-screen card (the full-screen intent of the reminder notification): the time
 * and date, a close icon and a start button that opens the main screen.
 */
public class LockScreenActivity extends AppCompatActivity {
    public TextView mTime;
    public TextView mDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 8.1 (API 27) added setShowWhenLocked and setTurnScreenOn; older releases get the
        // same effect from the two window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);
        // One Date feeds both labels, so the time and the date come from the same instant; the
        // text is not refreshed while the card stays open.
        Date now = new Date();
        mTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
        mDate.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
    }

    public void close() {
        finish();
    }

    public void goApp() {
        startActivity(new Intent(this, FitnessActivity.class));
        finish();
    }
}
