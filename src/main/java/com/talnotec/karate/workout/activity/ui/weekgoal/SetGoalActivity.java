/*
 * Lets the user choose a weekly training goal and the first day of the week, saves both to
 * preferences and returns RESULT_OK. onCreate loads the saved values into goalOfWeek and
 * firstDayOfWeek, and the picker and spinner listeners keep those fields current. saveGoal is
 * triggered by the save button through the ButterKnife binding; it logs an analytics event,
 * commits both fields and finishes. attachBaseContext applies the stored language, and
 * applyOverrideConfiguration keeps the base context's configuration.
 */
package com.talnotec.karate.workout.activity.ui.weekgoal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import listener.AdStatusListener;

import storage.AdHelper;
import util.LocaleHelper;

public class SetGoalActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /** The week strip waits for this request's result to rebuild itself. */
    public static final int REQUEST_CODE = 999;

    @BindView(R.id.npkWeekGoal)
    public NumberPicker npkWeekGoal;
    @BindView(R.id.spFirstDayOfWeek)
    public Spinner spFirstDayOfWeek;

    public AdHelper prefs;
    /**
     * Holds exactly three labels. Spinner positions 0, 1 and 2 map to Monday, Saturday and Sunday,
     * and that index is what gets saved.
     */
    public String[] dayLabels = new String[3];
    public int firstDayOfWeek = 0;
    public int goalOfWeek = 5;

    @Override
    public final void attachBaseContext(Context newBase) {
        String lang = AdHelper.getInstance(newBase).getLanguage();
        // A stored value such as "pt_BR" becomes "pt". A value of two characters or fewer falls
        // back to the device language.
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        Context context = LocaleHelper.setLocale(newBase, lang);
        super.attachBaseContext(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set_goal);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent("scr_set_goal", new Bundle());

        this.setTitle(this.getString(R.string.txt_week_goal));

        this.prefs = AdHelper.getInstance(this);
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());

        this.goalOfWeek = this.prefs.preferences.getInt("GOAL_OF_WEEK", 5);
        this.firstDayOfWeek = this.prefs.preferences.getInt("FIRST_DAY_OF_WEEK", 0);

        // The range is 1 to 7 without wrapping, so NumberPicker clamps a stored goal outside that
        // range when setValue runs.
        this.npkWeekGoal.setMinValue(1);
        this.npkWeekGoal.setMaxValue(7);
        this.npkWeekGoal.setValue(this.goalOfWeek);
        this.npkWeekGoal.setWrapSelectorWheel(false);

        // Localized names of the days offered as first day of the week
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Calendar.set moves to that weekday in the current week, and "EEEE" gives its full name
        // in the default locale, for example "Monday" in English.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        this.dayLabels[0] = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        this.dayLabels[1] = sdf.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        this.dayLabels[2] = sdf.format(calendar.getTime());

        this.spFirstDayOfWeek.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, this.dayLabels));
        this.spFirstDayOfWeek.setOnItemSelectedListener(this);
        // This restores the saved index; any onItemSelected call it triggers writes the same index
        // back.
        this.spFirstDayOfWeek.setSelection(this.firstDayOfWeek);

        // goalOfWeek changes only here, so saveGoal stores whatever value the picker last
        // reported.
        this.npkWeekGoal.setOnValueChangedListener((picker, oldVal, newVal) -> this.goalOfWeek = newVal);

        AdView mAdView = this.findViewById(R.id.adView);
        // The banner starts GONE. An ad is requested only when both ad checks pass, and
        // AdStatusListener is handed the view itself.
        mAdView.setVisibility(View.GONE);
        if (this.prefs.canShowAd() && this.prefs.isBannerEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdStatusListener(mAdView));
        }

    }

    @OnClick({R.id.btn_save})
    public void saveGoal() {
        int goalRequestCode = SetGoalActivity.REQUEST_CODE;
        SetGoalActivity goal = this;
        goal.getClass();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("GoalOfWeek", goal.goalOfWeek);
        bundle5.putInt("FirstDayOf", goal.firstDayOfWeek);
        FirebaseAnalytics analytics4 = FirebaseAnalytics.getInstance(goal);
        // After logging, both values are written with synchronous commit() calls, so they are
        // stored before the result is set.
        analytics4.logEvent("click_save_scr_set_goal", bundle5);
        ((SharedPreferences.Editor) goal.prefs.editor).putInt("GOAL_OF_WEEK", goal.goalOfWeek).commit();
        ((SharedPreferences.Editor) goal.prefs.editor).putInt("FIRST_DAY_OF_WEEK", goal.firstDayOfWeek).commit();
        Intent intent8 = goal.getIntent();
        intent8.putExtra("RESULT", false);
        // -1 is Activity.RESULT_OK. The caller gets its own starting intent back with RESULT set
        // to false.
        goal.setResult(-1, intent8);
        goal.finish();
    }

    /**
     * The spinner's position is the FIRST_DAY_OF_WEEK value saved with the goal.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        this.firstDayOfWeek = position;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }

    @Override
    public final void applyOverrideConfiguration(Configuration config) {
        // A null config is passed up unchanged. Otherwise it is replaced by the base context's
        // current configuration, with only the incoming uiMode (for example, night mode) kept.
        if(config != null)
        {
            int uiMode = config.uiMode;
            config.setTo(getBaseContext().getResources().getConfiguration());
            config.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(config);

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
