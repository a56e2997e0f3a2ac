/*
 * Closing screen of a workout session: it reads the finished session and its plan from the intent,
 * shows calories, exercise count and duration, stores the session in the history and moves the
 * plan's progress forward. onCreate also plays a cheer sound when music is on, may open the rating
 * prompt, asks for a daily reminder time until one is set, and loads banner and interstitial ads
 * when both ad settings allow it. The user's answer about effort adjusts the plan level, and
 * leaving through back can pass through the interstitial, with pendingAction carrying the deferred
 * finish over to onResume.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.health.connect.client.HealthConnectClient;

import app.done.listeners.DoneClickListener;
import app.done.listeners.DoneNativeAdObserver;
import app.ui.RatingDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.ProgramObject;

import history.HistoryRepository;

import java.util.Locale;

import listener.BannerAdListener;
import listener.InterstitialAdLoadListener;
import listener.ReminderSaveListener;
import listener.ReminderTimeChoiceListener;

import storage.AdHelper;

import util.LocaleHelper;

/**
 * These lint suppressions keep the platform Switch used for the sync toggle and the comparisons of
 * R.id values in if chains.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity {

    public static int requestCode;

    // Looked up in onCreate rather than bound, hidden at start, and only loaded when ads are both
    // shown and allowed.
    public AdView mAdBanner;
    @BindView(R.id.txt_completed)
    public TextView txtCompleted;
    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;
    @BindView(R.id.txt_kcal_count)
    public TextView txtCalCount;
    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;
    // Starts from the SYNC_FIT preference; onCheckedChanged writes every later change back.
    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;
    @BindView(R.id.layoutAdNative)
    public FrameLayout layoutAdNative;

    public AdHelper preferences;

    // Program the session belongs to; when the PLAN extra is missing it stays null, and level and
    // progress are never touched.
    public ProgramObject plan;
    // The finished session; when null nothing is displayed or saved.
    public HistoryItem history;
    // Level read when the screen opened; every answer in userFeel is added to this value, never to
    // the current stored level.
    public int planLevel;
    // Created only when MUSIC_ON is true, which is the default for a key that was never written.
    public MediaPlayer musicPlayer;

    // One label per hour from 5:00 round to 00:00, plus a last opt-out entry; selectedReminders is
    // indexed in parallel with this array.
    public String[] reminderTimes = {"5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "I don't want to remind"};
    // Checked state per label; it is created only while no reminder is set and is handed to the
    // dialog as its initial checks.
    public boolean[] selectedReminders;

    // onBackPressed shows an ad only while this is non-null, otherwise it finishes at once.
    public InterstitialAd interstitialAd;

    // Deferred step for onResume: 0 means none, 1 finishes the screen, 2 runs goAgain.
    public int pendingAction;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Uses the first two letters of a stored locale longer than two characters, e.g. "fr_FR"
        // gives "fr". An empty or two-letter value falls back to the device language.
        String locale = AdHelper.getInstance(newBase).getLanguage();
        String language = !locale.isEmpty() && locale.length() > 2 ? locale.substring(0, 2) : Locale.getDefault().getLanguage();
        // The wrapped context carries the chosen language, so every resource the activity loads
        // afterwards is resolved in it.
        Context context = LocaleHelper.setLocale(newBase, language);
        super.attachBaseContext(context);
    }

    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the sync switch is handled; a change on any other compound button has no effect.
        if (buttonView.getId() == R.id.sw_google_fit) {
            if (isChecked) {
                // Without a Health Connect provider on the device the setting is cleared again.
                if (HealthConnectClient.getSdkStatus(this, "com.google.android.apps.healthdata") == 1) {
                    preferences.setSyncFit(false);
                    mSWGoogleFit.setChecked(false);
                    Toast.makeText(this, getString(R.string.grant_permissions_to_auto_sync), Toast.LENGTH_SHORT).show();
                } else
                    preferences.setSyncFit(true);
            } else
                preferences.setSyncFit(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        // Binding must follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferences = AdHelper.getInstance(this);

        // The default false means sync starts off when the key was never written.
        mSWGoogleFit.setChecked(preferences.preferences.getBoolean("SYNC_FIT", false));

        // loadData reads level and progress through preferences, so it has to run after the
        // assignment above.
        loadData();

        // On a fresh creation musicPlayer is still null, so nothing is released.
        if (musicPlayer != null)
            musicPlayer.release();

        if (preferences.preferences.getBoolean("MUSIC_ON", true)) {
            musicPlayer = MediaPlayer.create(this, R.raw.cheer);
            musicPlayer.setLooping(false);
            musicPlayer.start();
        }

        if (!preferences.preferences.getBoolean("IS_RATED", false) && preferences.preferences.getBoolean("IS_SHOW_RATE", false)) {
            // The rate prompt appears only when the open count modulo 3 is 1, e.g. opens 1, 4 and
            // 7, and only if rating is enabled and not done yet.
            if (preferences.getOpenCount() % 3 == 1) {
                new RatingDialogFragment().show(getSupportFragmentManager(), "rate");
            }
        }

        // Cancel has no listener and leaves IS_SET_REMINDER unchanged, so the dialog shows again
        // on a later visit until the flag is set.
        if (!preferences.preferences.getBoolean("IS_SET_REMINDER", false)) {
            // One checkbox per time plus the opt-out entry; index 15 preselects "20:00".
            selectedReminders = new boolean[reminderTimes.length];
            selectedReminders[15] = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(R.string.txt_create_reminder));
            builder.setIcon(R.drawable.ic_baseline_notifications_active_24);
            builder.setMultiChoiceItems(reminderTimes, selectedReminders, new ReminderTimeChoiceListener(this));

            builder.setNegativeButton(getString(R.string.txt_cancel), null);

            builder.setPositiveButton(getString(R.string.txt_ok), new ReminderSaveListener(this));
            builder.show();
        }

        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        // The observer is tied to this activity's lifecycle, so it only receives ads while the
        // screen is active and is removed when it is destroyed.
        FitnessApplication.getInstance(this).adsHolder.adLiveData.observe(this, new DoneNativeAdObserver(this));
        // The banner stays hidden until its listener runs; no ad request is sent when ads are off
        // or consent disallows them.
        if (preferences.isShowAds() && preferences.isAdsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);

            mAdBanner.setAdListener(new BannerAdListener(this));
        }

        // Same two checks as for the banner; the loaded interstitial goes to the listener instead
        // of being assigned here.
        if (preferences.isShowAds() && preferences.isAdsAllowed()) {
            String adUnitId = getString(R.string.ad_interstitial_unit_id);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadListener(this));
        }

    }

    /**
     * Shows the finished session from the HISTORY extra and saves it to the history; PLAN is the
     * program it belongs to.
     */
    public void loadData() {
        // Without extras nothing is shown or saved and plan stays null, so userFeel later changes
        // nothing.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {

            plan = bd.getParcelable("PLAN");
            history = bd.getParcelable("HISTORY");
            if (plan != null)
                planLevel = preferences.getLevel(plan.id);
            if (history != null) {
                float calKcal = history.getCalories();
                // One decimal place in the default locale's format, e.g. 12.34 kcal shows as 12.3.
                txtCalCount.setText(String.format("%.1f", calKcal));
                txtCompleted.setText(history.getName() + " Completed");
                // The count is converted to text first, since an int passed straight to setText
                // would be read as a string resource id.
                txtExerciseCount.setText(new StringBuilder("").append(history.getExerciseCount()).toString());
                // Duration is the elapsed time in milliseconds, truncated to whole seconds, e.g.
                // 125400 ms gives "2:05".
                int duration = (int) ((history.getEndTime() - history.getStartTime()) / 1000);
                int minutes = duration / 60;
                int seconds = duration % 60;
                // Minutes below ten get a leading space from %2d, while seconds always show two
                // digits.
                txtTimeCount.setText(String.format("%2d:%02d", minutes, seconds));
                new HistoryRepository(getApplication()).insert(history);
                // The day done moves the plan on to the day after it; an earlier day done again
                // leaves the plan where it is.
                if (plan != null && history.getDayIndex() >= preferences.getProgress(plan.id))
                    preferences.updateProgress(plan.id, history.getDayIndex() + 1);
            }
        }
    }

    /**
     * The answer moves the program's level by the same steps as the reschedule survey: too easy
     * +2, a little easy +1, fine 0, a little hard -1, too hard -2, counted from the level the
     * screen opened with, so only the last answer counts.
     */
    @OnClick
    public void userFeel(View view) {
        int id = view.getId();
        // Any other view, such as the fine option, keeps offset 0 and so restores the opening
        // level; e.g. level 3 with too easy stores 5, then fine stores 3 again.
        int offset = 0;
        if (id == R.id.rd_feel_too_easy)
            offset = 2;
        else if (id == R.id.rd_feel_a_little_easy)
            offset = 1;
        else if (id == R.id.rd_feel_a_little_hard)
            offset = -1;
        else if (id == R.id.rd_feel_too_hard)
            offset = -2;
        // Nothing is stored without a plan; the sum is not clamped here, so level 1 with too hard
        // passes -1.
        if (plan != null)
            preferences.setLevel(plan.id, planLevel + offset);
    }

    @OnClick
    public void goAgain() {
        // Simply closing the screen returns to whatever screen started it.
        finish();
    }

    @OnClick
    public void onFeedback() {
        // Delegates to DoneClickListener, built with this activity and 2, passing the feedback
        // text view as the clicked view.
        new DoneClickListener(this, 2).onClick(findViewById(R.id.txt_feed_back));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow finishes directly and so never goes through the interstitial that
        // onBackPressed may show.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void onClick(View view) {

        int id = view.getId();
        // Only the share button is handled by this click method; other views are ignored.
        if (id == R.id.btn_share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The link is built from the running package name, so it always points to the
                // store page of the installed application id.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // If the chooser cannot be started the exception is printed and the screen carries
                // on.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Takes the base configuration, which carries the locale from attachBaseContext, and
            // keeps only the incoming uiMode.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onBackPressed() {
        // Shows the interstitial and defers finishing; pendingAction 1 makes onResume finish once
        // the ad closes.
        if (preferences.isShowAds() && interstitialAd != null) {
            pendingAction = 1;
            interstitialAd.show(this);
        } else
            finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs a deferred action once and resets it, so a later resume does not repeat it.
        if (pendingAction == 1) {
            pendingAction = 0;
            finish();
        }
        // Value 2 is reset in the same way and then returns through goAgain.
        if (pendingAction == 2) {
            pendingAction = 0;
            goAgain();
        }
    }
}
