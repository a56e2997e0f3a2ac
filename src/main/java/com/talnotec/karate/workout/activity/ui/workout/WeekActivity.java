/*
 * Plan overview that shows weeks of days through an adapter and refreshes progress on every
 * resume. onResume loads the plan file for the day count and reads the stored progress, and both
 * the adapter and the progress bar use these values; the progress value is also the 0-based index
 * of the next day to start. Starting a day reads the plan file again to choose between the preview
 * and, for a day without exercises, the rest screen.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ProgramAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import storage.AdHelper;

/**
 * A multi-week plan from the PLAN extra: its weeks as rows of seven days, the days done so far,
 * and the day to do next. Days open in PreviewActivity, rest days in RestTimeActivity.
 */
public class WeekActivity extends AppCompatActivity {
    public RecyclerView mWeekRc;
    public ImageView mBanner;
    public ProgressBar mPlanProgress;
    public TextView mPlanCount;
    public AdView mAdBanner;

    /**
     * Required PLAN extra; its plan field names the plan file and its id keys the stored progress.
     */
    public ProgramObject plan;
    public AdHelper adHelper;
    public ProgramAdapter weekAdapter;
    /**
     * Number of days in the plan file, set in onResume.
     */
    public int totalDays;
    /**
     * Stored progress, the count of days done, which is also the 0-based index of the next day.
     */
    public int currentDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adHelper = new AdHelper(this);
        plan = getIntent().getExtras().getParcelable("PLAN");
        setTitle(plan.name);
        // Banner images are read from the app's assets under demo/, named by the plan's image
        // field.
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/demo/" + plan.image))
                .into(mBanner);
        weekAdapter = new ProgramAdapter();
        weekAdapter.activity = this;
        // Seven ids per row, one per day of the week; the two id arrays are paired by position.
        weekAdapter.programs = new int[]{R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
        weekAdapter.fragment = new int[]{R.id.link1, R.id.link2, R.id.link3, R.id.link4, R.id.link5, R.id.link6, R.id.link7};
        mWeekRc.setLayoutManager(new LinearLayoutManager(this));
        mWeekRc.setAdapter(weekAdapter);
    }

    /**
     * Progress is read again on every return, so a day finished in the workout shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        totalDays = FitnessApplication.instance.repository.loadPlanFile(plan.plan).size();
        currentDay = adHelper.getProgress(plan.id);
        weekAdapter.totalDays = totalDays;
        weekAdapter.currentDay = currentDay;
        weekAdapter.notifyDataSetChanged();
        mPlanProgress.setMax(totalDays);
        mPlanProgress.setProgress(currentDay);
        // E.g. 28 days with progress 5 shows 23 days left.
        mPlanCount.setText(getString(R.string.txt_day_left) + ": " + (totalDays - currentDay));
    }

    /**
     * Starts the next day, and does nothing once every day is done, e.g. progress 28 of 28.
     */
    public void onClick() {
        WeekActivity week = this;
        if (week.currentDay < week.totalDays) {
            week.startDay(week.currentDay);
        }
    }

    /**
     * Opens the preview of the day at the 0-based index, or the rest screen (its DAY_NUMBER
     * counted from 1) when the day has no exercises.
     */
    public void startDay(int day) {
        Intent intent = new Intent(this, PreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", plan);
        bundle.putInt("DAY_NUMBER", day);
        // A day whose exercise list is empty is treated as a rest day.
        if (FitnessApplication.instance.repository.loadPlanFile(plan.plan).get(day).exercises.size() == 0) {
            intent = new Intent(this, RestTimeActivity.class);
            // The rest screen counts days from 1, so index 4 is sent as 5.
            bundle.putInt("DAY_NUMBER", day + 1);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Any day index can be passed here, not only the next day to do.
     */
    public void selectDay(int day) {
        startDay(day);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
