/*
 * Shows the screen at the end of a workout. onCreate reads a Plan and a History from the launching
 * intent's extras and fills the calorie, exercise-count and duration texts. When the stored
 * SYNC_GOOGLE_FIT flag is on, it writes the workout to Google Fit through insertWorkoutSession,
 * which builds a session and a single calories data point and checks them before sending. The
 * Google Fit switch and onActivityResult share request code 999: a result of RESULT_OK turns sync
 * on and inserts the session, and any other result turns it off. onCreate also plays a cheer
 * sound, may open a rate dialog and a reminder dialog, and requests ads. onBackPressed and
 * onResume use the pendingAction field to finish the screen after an interstitial has been shown.
 */
package com.talnotec.karate.workout.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.g1_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.datepicker.w_2;
import com.talnotec.karate.workout.R;

import d7.d_2;
import d7.f_2;
import d7.g_2;
import d7.i_2;
import d7.j_2;
import d7.l_2;
import d7.r_2;

import dialog.RateDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import listener.BannerAdListener;
import listener.InterstitialAdLoadListener;
import listener.ReminderSaveListener;
import listener.ReminderTimeChoiceListener;

import model.History;
import model.Plan;

import o7.b0_2;
import o7.c0_2;
import o7.p0_2;
import o7.q0_2;

import prefs.SharedPrefsHelper;

import t6.e0_2;
import t6.o_2;

import utils.AppPreferences;
import utils.LocaleHelper;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity {

    // Bound by ButterKnife, then looked up again by the same id in onCreate before it is used, so
    // both paths lead to the same view.
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView
    public RadioGroup mGroupFeel;
    @BindView
    public TextView txtCompleted, txtExerciseCount, txtCalCount, txtTimeCount;
    @BindView
    public Switch mSWGoogleFit;

    // Created in onCreate before any other method reads it; onBackPressed and onActivityResult
    // rely on that having happened.
    public AppPreferences preferences;

    // Filled from the HISTORY extra. It stays null when the extra is missing, and
    // insertWorkoutSession dereferences it without a null check.
    public History history;
    public MediaPlayer musicPlayer;

    // Reminder labels shown in the multi-choice dialog: 20 hours from 5:00 through 23:00 and then
    // 00:00, followed by an opt-out entry, 21 items in all.
    public String[] reminderTimes = {"5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "I don't want to remind"};
    // Parallel to reminderTimes, index for index, and holds the dialog's checked states; it is
    // allocated in onCreate only when no reminder has been set yet.
    public boolean[] selectedReminders;
    public static final int DEFAULT_POSITION = 0;

    public z5.a_2 interstitialAd;

    // Deferred action consumed by onResume: 1 finishes the activity, 2 runs goAgain, and 0 means
    // nothing is pending. Each value is reset to 0 before it is acted on, so a later resume does
    // not run it twice.
    public int pendingAction;

    // Applies the saved language before any resources are loaded. A stored value longer than two
    // characters is cut to its first two (for example "fr_FR" gives "fr"). An empty value, or one
    // of exactly two characters, falls back to the device's default language.
    @Override
    public final void attachBaseContext(Context newBase) {
        String locale = SharedPrefsHelper.getString(newBase, 0, "ST_LANGUAGE", "");
        String language = !locale.isEmpty() && locale.length() > 2 ? locale.substring(0, 2) : Locale.getDefault().getLanguage();
        Context context = LocaleHelper.wrap(newBase, language);
        super.attachBaseContext(context);
    }

    // Handles only the Google Fit switch; changes from any other bound compound button are
    // ignored.
    @OnCheckedChanged
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.sw_google_fit) {
            if (isChecked) {
                // Builds the same options as onCreate from the two data types E and G; the
                // b0.c_2.h check and the b0.c_2.i call both receive them together with the account
                // from b0.c_2.f(this).
                c7.b_2.a_2 optionsBuilder = new c7.b_2.a_2();
                optionsBuilder.a(DataType.E);
                optionsBuilder.a(DataType.G);
                c7.b_2 fitnessOptions = new c7.b_2(optionsBuilder);

                // When the check fails, sync is stored as off until onActivityResult receives
                // request code 999 with RESULT_OK. Only then is it set on and the session
                // inserted.
                if (!b0.c_2.h(b0.c_2.f(this), fitnessOptions)) {
                    preferences.setSyncGoogleFit(false);
                    b0.c_2.i(
                            this,
                            999,
                            b0.c_2.f(this),
                            fitnessOptions);
                } else
                    preferences.setSyncGoogleFit(true);
            } else
                preferences.setSyncGoogleFit(false);
        }
    }

    // The order matters here: setContentView must run before ButterKnife.bind, and preferences
    // must exist before the switch state, the music, the rate dialog, the reminder dialog and the
    // ads read it.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        H0().m(true);

        preferences = new AppPreferences(this);

        mSWGoogleFit.setChecked(preferences.sharedPreferences.getBoolean("SYNC_GOOGLE_FIT", false));

        // Without extras, the summary texts keep their layout defaults and no Google Fit insert is
        // attempted.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {

            Plan plan = bd.getParcelable("PLAN");
            history = bd.getParcelable("HISTORY");
            if (history != null) {
                float calKcal = history.getCalories();
                // Calories are shown with one decimal place, for example 12.345 becomes "12.3";
                // the pattern is formatted with the default locale.
                txtCalCount.setText(String.format("%.1f", calKcal));
                txtCompleted.setText(history.name + " Completed");
                txtExerciseCount.setText(new StringBuilder("").append(history.exerciseCount).toString());
                // Start and end times are in milliseconds. For example, 754000 ms becomes 754 s,
                // which shows as "12:34". Minutes are padded to two places with a space, so 5 min
                // 7 s shows as " 5:07".
                int duration = (int) ((history.endTime - history.startTime) / 1000);
                int minutes = duration / 60;
                int seconds = duration % 60;
                txtTimeCount.setText(String.format("%2d:%02d", minutes, seconds));
            }

            // Runs only inside the extras branch, so history has been read first. A null history
            // would still reach insertWorkoutSession if the check passes.
            if (preferences.sharedPreferences.getBoolean("SYNC_GOOGLE_FIT", false)) {
                c7.b_2.a_2 optionsBuilder = new c7.b_2.a_2();
                optionsBuilder.a(DataType.E);
                optionsBuilder.a(DataType.G);
                c7.b_2 fitnessOptions = new c7.b_2(optionsBuilder);

                if (!b0.c_2.h(b0.c_2.f(this), fitnessOptions)) {
                    preferences.setSyncGoogleFit(false);
                    b0.c_2.i(
                            this,
                            999,
                            b0.c_2.f(this),
                            fitnessOptions);
                } else
                    insertWorkoutSession();
            }

        }


        if (musicPlayer != null)
            musicPlayer.release();

        // Music defaults to on when the key is absent. The cheer sound plays once because looping
        // is turned off.
        if (preferences.sharedPreferences.getBoolean("MUSIC_ON", true)) {
            musicPlayer = MediaPlayer.create(this, R.raw.cheer);
            musicPlayer.setLooping(false);
            musicPlayer.start();
        }

        // The rate dialog needs IS_SHOW_RATE set and IS_RATED unset. It then appears only when
        // OPEN_COUNT leaves remainder 1 when divided by 3, that is on counts 1, 4, 7 and so on.
        if (!preferences.sharedPreferences.getBoolean("IS_RATED", false) && preferences.sharedPreferences.getBoolean("IS_SHOW_RATE", false)) {
            if (preferences.sharedPreferences.getInt("OPEN_COUNT", 0) % 3 == 1) {
                new RateDialog().S0(D0(), "rate");
            }
        }

        // Until a reminder has been saved, the dialog appears on every visit. Index 15 of
        // reminderTimes is "20:00", so that hour is checked in advance.
        mGroupFeel.setVisibility(View.GONE);
        if (!preferences.sharedPreferences.getBoolean("IS_SET_REMINDER", false)) {
            selectedReminders = new boolean[reminderTimes.length];
            selectedReminders[15] = true;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(R.string.txt_create_reminder));
            builder.setIcon(R.drawable.ic_baseline_notifications_active_24);
            // The dialog writes the checked states into selectedReminders, the same array passed
            // here. ReminderSaveListener receives this activity on OK, and Cancel only closes the
            // dialog.
            builder.setMultiChoiceItems(reminderTimes, selectedReminders, new ReminderTimeChoiceListener(this));

            builder.setNegativeButton(getString(R.string.txt_cancel), null);

            builder.setPositiveButton(getString(R.string.txt_ok), new ReminderSaveListener(this));
            builder.show();
        }

        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden, and no ad request is made unless both isShowAds and
        // canRequestAds are true.
        mAdBanner.setVisibility(View.GONE);
        if (preferences.isShowAds() && preferences.canRequestAds()) {
            p5.e_2.a_2 builder = new p5.e_2.a_2();
            p5.e_2 adRequest = new p5.e_2(builder);
            mAdBanner.a(adRequest);

            mAdBanner.setAdListener(new BannerAdListener(this));
        }

        // Uses the same condition as the banner. The interstitial unit id comes from resources,
        // and the load listener receives this activity.
        if (preferences.isShowAds() && preferences.canRequestAds()) {
            String adUnitId = getString(R.string.ad_interstitial_unit_id);
            p5.e_2.a_2 builder = new p5.e_2.a_2();
            p5.e_2 adRequest = new p5.e_2(builder);

            z5.a_2.b(this, adUnitId, adRequest, new InterstitialAdLoadListener(this));
        }

    }

    // Builds a session spanning the workout and one data point carrying history.getCalories(),
    // runs the checks below on that point, and then submits it. It needs history to be non-null.
    // An invalid point throws IllegalArgumentException, which is not caught here and so reaches
    // onCreate or onActivityResult.
    public final void insertWorkoutSession() {
        String sessionName = history.name;
        // Name and description are both history.name. The conditions passed require it to be at
        // most 100 characters for the name and at most 1000 for the description.
        o_2.c(sessionName.length() <= 100, "Session name cannot exceed %d characters", 100);
        String sessionDescription = history.name;
        o_2.c(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters", 1000);
        // The identifier is tied to the start time. For example, a start of 1700000000000 ms
        // yields "HOME_WORKOUT_PLAN_1700000000000", so two workouts with the same start share one
        // identifier.
        String sessionIdentifier = "HOME_WORKOUT_PLAN_" + history.startTime;
        o_2.b(sessionIdentifier != null && TextUtils.getTrimmedLength(sessionIdentifier) > 0);
        String sessionLabelActivity = "gymnastics";

        // falls back to 4 when the label is not in the activity table
        int activityType = 4;
        // Scans the first 124 entries of p0_2.a for "gymnastics"; the index of the first match
        // becomes the activity type.
        for (int k = 0; k < 124; k++) {

            if (p0_2.a[k].equals(sessionLabelActivity)) {
                activityType = k;
                break;
            }
        }

        q0_2 sessionActivity = q0_2.UNKNOWN;
        // An index outside 0 to q0_2.A.A leaves UNKNOWN and is never passed to get.
        if (activityType >= 0 && activityType < q0_2.A.A) {
            sessionActivity = (q0_2) q0_2.A.get(activityType);
        }
        // The condition passed is false only when the looked-up activity's x is in q0_2.B and the
        // activity is not SLEEP.
        o_2.c(!(q0_2.B.contains(sessionActivity.x) && !sessionActivity.equals(q0_2.SLEEP)),
                "Unsupported session activity type %s.", activityType);

        // history holds its times in milliseconds, so toMillis returns them unchanged. The
        // conditions require a start above 0 and an end that is either 0 or later than the start.
        long startTime = history.startTime;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        o_2.k("Start time should be positive.", startTime > 0);
        long startMillis = timeUnit.toMillis(startTime);
        long endTime = history.endTime;
        o_2.k("End time should be positive.", endTime >= 0);
        long endMillis = timeUnit.toMillis(endTime);
        o_2.k("Start time should be specified.", startMillis > 0);
        o_2.k("End time should be later than start time.", endMillis == 0 || endMillis > startMillis);
        String identifier = sessionIdentifier != null ? sessionIdentifier : g1_2.h(sessionName, startMillis);
        f_2 session = new f_2(startMillis, endMillis, sessionName, identifier, sessionDescription, activityType, null, null);

        String packageName = getPackageName();
        if (!"com.google.android.gms".equals(packageName)) {
            new l_2(packageName);
        }

        // The data source uses DataType.G, which is the type the switch below pairs with
        // "com.google.calories.expended".
        DataType dataType = DataType.G;
        /*
         * Create a data source
         */
        String appPackageName = getApplicationContext().getPackageName();
        l_2 application = "com.google.android.gms".equals(appPackageName) ? l_2.y : new l_2(appPackageName);
        o_2.k("Must set data type", dataType != null);
        d7.a_2 dataSource = new d7.a_2(dataType, 0, null, application, "");

        float calories = history.getCalories();

        /*
         * Create a data set
         */
        DataSet dataSet = new DataSet(dataSource);
        /*
         * Add fields with values to data point
         */
        DataPoint dataPoint = new DataPoint(dataSet.y);
        long sessionStart = history.startTime;
        long sessionEnd = history.endTime;
        dataPoint.z = timeUnit.toNanos(sessionStart);
        dataPoint.y = timeUnit.toNanos(sessionEnd);
        // The condition passed requires the field's format x to be 2, the value that validation
        // below compares as 2.0. Setting y to true is what keeps validation from reporting the
        // field as "not set".
        g_2 field = dataPoint.H0(d7.c_2.Q);
        float value = calories;
        o_2.k("Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.", field.x == 2);
        field.y = true;
        field.z = value;
        /*
         * Add data point to data set
         */

        o_2.c(dataPoint.x.C.equals(dataSet.y.C),
                "Conflicting data sources found %s vs %s",
                dataPoint.x, dataSet.y);

        String typeName = dataPoint.x.x.x;
        boolean sameType = typeName.equals(dataPoint.x.x.x);
        d7.a_2 pointSource = dataPoint.x;
        o_2.c(sameType, "Conflicting data types found %s vs %s", pointSource.x, pointSource.x);
        o_2.c(dataPoint.y > 0, "Data point does not have the timestamp set: %s", dataPoint);
        o_2.c(dataPoint.z <= dataPoint.y, "Data point with start time greater than end time found: %s", dataPoint);

        DataType knownType = null;
        String pointTypeName = dataPoint.x.x.x;
        int length = r_2.a;

        // Maps the point's data type name to a known DataType. A name with no case leaves
        // knownType null, and then all the per-field checks below are skipped.
        switch (pointTypeName) {
            case "com.google.active_minutes":
                knownType = DataType.Y;
                break;
            case "com.google.activity.exercise":
                knownType = DataType.X;
                break;
            case "com.google.activity.samples":
                knownType = DataType.u0;
                break;
            case "com.google.activity.segment":
                knownType = DataType.E;
                break;
            case "com.google.activity.summary":
                knownType = DataType.a0;
                break;
            case "com.google.blood_glucose":
                knownType = d_2.b;
                break;
            case "com.google.blood_glucose.summary":
                knownType = d_2.k;
                break;
            case "com.google.blood_pressure":
                knownType = d_2.a;
                break;
            case "com.google.blood_pressure.summary":
                knownType = d_2.j;
                break;
            case "com.google.body.fat.percentage":
                knownType = DataType.U;
                break;
            case "com.google.body.fat.percentage.summary":
                knownType = DataType.l0;
                break;
            case "com.google.body.temperature":
                knownType = d_2.d;
                break;
            case "com.google.body.temperature.summary":
                knownType = d_2.m;
                break;
            case "com.google.calories.bmr":
                knownType = DataType.H;
                break;
            case "com.google.calories.bmr.summary":
                knownType = DataType.b0;
                break;
            case "com.google.calories.expended":
                knownType = DataType.G;
                break;
            case "com.google.cervical_mucus":
                knownType = d_2.e;
                break;
            case "com.google.cervical_position":
                knownType = d_2.f;
                break;
            case "com.google.cycling.pedaling.cadence":
                knownType = DataType.R;
                break;
            case "com.google.cycling.pedaling.cumulative":
                knownType = DataType.Q;
                break;
            case "com.google.cycling.wheel_revolution.cumulative":
                knownType = DataType.O;
                break;
            case "com.google.cycling.wheel_revolution.rpm":
                knownType = DataType.P;
                break;
            case "com.google.device_on_body":
                knownType = DataType.t0;
                break;
            case "com.google.distance.delta":
                knownType = DataType.M;
                break;
            case "com.google.heart_minutes":
                knownType = DataType.f0;
                break;
            case "com.google.heart_minutes.summary":
                knownType = DataType.g0;
                break;
            case "com.google.heart_rate.bpm":
                knownType = DataType.J;
                break;
            case "com.google.heart_rate.summary":
                knownType = DataType.h0;
                break;
            case "com.google.height":
                knownType = DataType.S;
                break;
            case "com.google.height.summary":
                knownType = DataType.n0;
                break;
            case "com.google.hydration":
                knownType = DataType.W;
                break;
            case "com.google.internal.active_minutes_combined":
                knownType = DataType.D0;
                break;
            case "com.google.internal.custom_heart_rate_zone":
                knownType = DataType.C0;
                break;
            case "com.google.internal.custom_max_heart_rate":
                knownType = DataType.F0;
                break;
            case "com.google.internal.goal":
                knownType = DataType.q0;
                break;
            case "com.google.internal.internal_device_temperature":
                knownType = DataType.A0;
                break;
            case "com.google.internal.magnetic_field_presence":
                knownType = DataType.H0;
                break;
            case "com.google.internal.met":
                knownType = DataType.z0;
                break;
            case "com.google.internal.momentary_stress_algorithm":
                knownType = DataType.G0;
                break;
            case "com.google.internal.momentary_stress_algorithm_windows":
                knownType = DataType.I0;
                break;
            case "com.google.internal.paced_walking_attributes":
                knownType = DataType.x0;
                break;
            case "com.google.internal.sedentary_time":
                knownType = DataType.E0;
                break;
            case "com.google.internal.skin_temperature":
                knownType = DataType.B0;
                break;
            case "com.google.internal.sleep_attributes":
                knownType = DataType.v0;
                break;
            case "com.google.internal.sleep_schedule":
                knownType = DataType.w0;
                break;
            case "com.google.location.bounding_box":
                knownType = DataType.i0;
                break;
            case "com.google.location.sample":
                knownType = DataType.K;
                break;
            case "com.google.location.track":
                knownType = DataType.L;
                break;
            case "com.google.menstruation":
                knownType = d_2.g;
                break;
            case "com.google.nutrition":
                knownType = DataType.V;
                break;
            case "com.google.nutrition.summary":
                knownType = DataType.o0;
                break;
            case "com.google.ovulation_test":
                knownType = d_2.h;
                break;
            case "com.google.oxygen_saturation":
                knownType = d_2.c;
                break;
            case "com.google.oxygen_saturation.summary":
                knownType = d_2.l;
                break;
            case "com.google.power.sample":
                knownType = DataType.I;
                break;
            case "com.google.power.summary":
                knownType = DataType.j0;
                break;
            case "com.google.respiratory_rate":
                knownType = DataType.s0;
                break;
            case "com.google.sensor.events":
                knownType = DataType.r0;
                break;
            case "com.google.sleep.segment":
                knownType = DataType.F;
                break;
            case "com.google.speed":
                knownType = DataType.N;
                break;
            case "com.google.speed.summary":
                knownType = DataType.k0;
                break;
            case "com.google.step_count.cadence":
                knownType = DataType.D;
                break;
            case "com.google.step_count.cumulative":
                knownType = DataType.C;
                break;
            case "com.google.step_count.delta":
                knownType = DataType.B;
                break;
            case "com.google.time_zone_change":
                knownType = DataType.y0;
                break;
            case "com.google.vaginal_spotting":
                knownType = d_2.i;
                break;
            case "com.google.weight":
                knownType = DataType.T;
                break;
            case "com.google.weight.summary":
                knownType = DataType.m0;
                break;
        }
        String invalidReason = null;
        // Labelled block: each failure sets invalidReason and leaves the block with break
        // validation, which also skips the activity-segment check at the end.
        validation:
        if (knownType != null) {
            DataType fieldsInformation = dataPoint.x.x;
            for (int i2 = 0; i2 < fieldsInformation.y.size(); i2++) {
                String fieldName = ((d7.c_2) fieldsInformation.y.get(i2)).x;
                // A field whose y is false counts as unset. It is allowed when the field is marked
                // optional (z is TRUE) or its name is in j_2.f; otherwise "<name> not set" ends
                // validation.
                if (!dataPoint.I0(i2).y) {
                    if (Boolean.TRUE.equals(((d7.c_2) fieldsInformation.y.get(i2)).z) || j_2.f.contains(fieldName))
                        continue;
                    invalidReason = String.valueOf(fieldName).concat(" not set");
                    break validation;
                }

                // Format 1.0 reads the value through H0 and format 2.0 reads the float z. Any
                // other format skips the range checks for that field.
                double fieldFormat = ((d7.c_2) fieldsInformation.y.get(i2)).y;
                double fieldValue;
                if (fieldFormat == 1.0) {
                    fieldValue = dataPoint.I0(i2).H0();
                } else {
                    if (fieldFormat != 2.0) {
                        continue;
                    }
                    g_2 field2 = dataPoint.I0(i2);
                    o_2.k("Value is not in float format", field2.x == 2);
                    fieldValue = field2.z;
                }

                j_2 fitnessContract = j_2.g;
                // First check: a per-field range from j_2.g.b, inclusive at both ends, applied to
                // the raw value.
                i_2 pair = (i_2) fitnessContract.b.get(fieldName);
                if (pair != null) {
                    if (!(fieldValue >= pair.a && fieldValue <= pair.b)) {
                        invalidReason = "Field out of range";
                        break validation;
                    }
                }
                String dataTypeName = fieldsInformation.x;
                // Second check: a per-type, per-field range from j_2.g.a, applied to the value
                // divided by the point's duration in nanoseconds.
                Map map = (Map) fitnessContract.a.get(dataTypeName);
                i_2 fieldRangesInfo;
                if (map != null) {
                    fieldRangesInfo = (i_2) map.get(fieldName);
                } else {
                    fieldRangesInfo = null;
                }

                if (fieldRangesInfo != null) {
                    TimeUnit nanoUnit = TimeUnit.NANOSECONDS;

                    long pointEnd = nanoUnit.convert(dataPoint.y, nanoUnit);
                    long pointStart = nanoUnit.convert(dataPoint.z, nanoUnit);

                    long timeInterval = pointEnd - pointStart;

                    if (timeInterval == 0) {
                        // a zero value over an empty interval ends validation as valid
                        if (fieldValue == 0) {
                            break validation;
                        }
                    } else {
                        // For example, 50 kcal over 600 s, which is 6e11 ns, gives a rate of about
                        // 8.3e-11 per ns. If that lies within [a, b], the loop moves to the next
                        // field; otherwise, or for a nonzero value over a zero interval, the point
                        // is out of range.
                        double rate = fieldValue / timeInterval;
                        if (rate >= fieldRangesInfo.a && rate <= fieldRangesInfo.b) {
                            continue;
                        }
                    }

                    invalidReason = "DataPoint out of range";
                    break validation;
                }

            }

            // Applies only to activity segment points. It rejects a missing activity field and any
            // activity whose x is in q0_2.B.
            if ("com.google.activity.segment".equals(dataPoint.x.x.x)) {
                g_2 status = dataPoint.H0(d7.c_2.A);
                if (status == null) {
                    invalidReason = "activity is not set";
                } else {
                    int activity = status.H0();
                    q0_2 sleepSegmentType = q0_2.UNKNOWN;
                    if (activity >= 0 && activity < q0_2.A.A) {
                        sleepSegmentType = (q0_2) q0_2.A.get(activity);
                    }

                    if (q0_2.B.contains(sleepSegmentType.x)) {
                        invalidReason = "Sleep types are not a valid activity for com.google.activity.segment";
                    }
                }
            }
        }

        String str = invalidReason;
        if (str != null) {
            Log.w("Fitness", "Invalid data point: ".concat(String.valueOf(dataPoint)));
            throw new IllegalArgumentException(str);
        }

        // The point is added only after validation passes. Its source (B if set, otherwise x) is
        // added to dataSet.A unless it is already there, so A holds no duplicates.
        dataSet.z.add(dataPoint);
        d7.a_2 dataSource2 = dataPoint.B;
        if (dataSource2 == null) {
            dataSource2 = dataPoint.x;
        }
        if (dataSource2 != null) {
            if (!dataSet.A.contains(dataSource2)) {
                dataSet.A.add(dataSource2);
            }
        }

        e7.a_2.a_3 request = new e7.a_2.a_3();
        request.a = session;
        d7.a_2 datasource = dataSet.y;
        // Adding the same data source twice to one request throws IllegalStateException. The next
        // condition requires the set to hold at least one point.
        if (request.d.contains(datasource)) {
            throw new IllegalStateException(String.format("Data set for this data source %s is already added.", datasource));
        }
        o_2.a("No data points specified in the input data set.", !Collections.unmodifiableList(dataSet.z).isEmpty());
        request.d.add(datasource);
        request.b.add(dataSet);

        // The session must be present and must have a non-zero end y; a session with end 0 (still
        // running) is refused at this point.
        o_2.k("Must specify a valid session.", request.a != null);
        o_2.k("Must specify a valid end time, cannot insert a continuing session.",
                TimeUnit.MILLISECONDS.convert(request.a.y, TimeUnit.MILLISECONDS) != 0);


        // Calls b and then a on the request for every point, first across the added data sets and
        // then across request.c, always in that order.
        Iterator<DataSet> iterator = request.b.iterator();
        while (iterator.hasNext()) {
            for (Object item : Collections.unmodifiableList(iterator.next().z)) {
                DataPoint dp = (DataPoint) item;
                request.b(dp);
                request.a(dp);
            }
        }

        for (DataPoint dp : (ArrayList<DataPoint>) request.c) {
            request.b(dp);
            request.a(dp);
        }

        e7.a_2 insertRequest = new e7.a_2(request.a, (List) request.b, (List) request.c, (c0_2) null);

        // The account comes from b0.c_2.f(this) again, and o_2.i receives it before the clients
        // are built from it.
        GoogleSignInAccount gsa = b0.c_2.f(this);
        o_2.i(gsa);
        c7.e_2 clientOptions = new c7.e_2(this, gsa);
        c7.c_2 historyClient = new c7.c_2(this, clientOptions);
        r6.c0_2 apiClient = historyClient.h;
        // The insert call is handed to apiClient.b.c with 0. A callback completes the z7.j_2
        // result, and listeners are attached to its task; the method returns without reading any
        // outcome.
        b0_2 insertCall = new b0_2(apiClient, insertRequest);
        apiClient.b.c(0, insertCall);
        k9.a_2 resultConverter = new k9.a_2();
        z7.j_2 result = new z7.j_2<>();
        insertCall.b(new e0_2(insertCall, result, resultConverter));
        z7.e0_2 task = result.a;
        w_2 successListener = new w_2();
        task.e(z7.k_2.a, successListener);
        task.s(new a3.k_2());
    }

    // Simply closes this screen; onResume also calls it when pendingAction is 2.
    @OnClick
    public void goAgain() {
        finish();
    }

    @OnClick
    public void onFeedback() {
        String email = "support@mail.example";
        String subject = "[Feedback] Karate Workout";
        String content = "";
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto: " + email));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, content);

        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.btn_share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                preferences.setSyncGoogleFit(true);
                // setChecked can invoke onCheckedChanged, which repeats the option check with the
                // account now available.
                mSWGoogleFit.setChecked(true);
                insertWorkoutSession();
            } else {
                preferences.setSyncGoogleFit(false);
                mSWGoogleFit.setChecked(false);
            }
        }
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onBackPressed() {
        if (preferences.isShowAds() && interstitialAd != null) {
            pendingAction = 1;
            interstitialAd.e(this);
        } else
            finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (pendingAction == 1) {
            pendingAction = 0;
            finish();
        }
        if (pendingAction == 2) {
            pendingAction = 0;
            goAgain();
        }
    }
}
