/*
 * Shows the seven days of the current week in a RecyclerView, starting from a stored first
 * weekday, with today selected. v0 creates the view model and settings, then calls
 * refreshWeekDays. refreshWeekDays builds the day names and dates, sets the adapter and layout
 * manager, and observes the DAO's getBetween over the week's epoch-day range. setGoal logs an
 * analytics event and opens SetGoalActivity with request code 999; a RESULT_OK reply rebuilds the
 * week. goHistory logs an event and opens HistoryActivity.
 */
package com.talnotec.karate.workout.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import adapter.WeekDayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.SetGoalActivity;
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;
import com.talnotec.karate.workout.customui.SpanningLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import listeners.WeekDayListener;
import listeners.WeekGoalClickListener;
import listeners.WeekProgressObserver;

import settings.AppSettings;

import viewmodel.WorkoutViewModel;

public class WeekGoalFragment extends Fragment implements WeekDayListener {

    @BindView(R.id.rc_week_goal)
    public RecyclerView rcWeekGoal;
    @BindView(R.id.txt_goal_progress)
    public TextView tvGoalProgress;
    @BindView(R.id.txt_minute)
    public TextView mMinutes;
    @BindView(R.id.txt_calories)
    public TextView mCalories;
    @BindView(R.id.txt_workout_n)
    public TextView mWorkouts;

    public WeekDayAdapter adapter;
    public AppSettings prefs;
    public WorkoutViewModel viewModel;
    /**
     * Maps the stored FIRST_DAY_OF_WEEK index to a Calendar weekday constant: 0 gives 2 (MONDAY),
     * 1 gives 7 (SATURDAY), 2 gives 1 (SUNDAY). A stored index outside 0..6 throws.
     */
    public int[] firstDayMap = {2,7,1,3,4,5,6};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_week_goal, container, false);
        ButterKnife.a(v, this);
        return v;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void v0(Bundle savedInstanceState, View view) {
        viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);
        prefs = new AppSettings(K());
        refreshWeekDays();
    }

    public void refreshWeekDays(){
        Calendar calendar = Calendar.getInstance();
        Calendar calendarToday = Calendar.getInstance();
        SimpleDateFormat simpleDateFormatDayName = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());

        // A missing preference reads as 0, so the week starts on Monday by default. The step below
        // moves back (DAY_OF_WEEK - first + 7) % 7 days: on a Wednesday (4) with Monday first (2)
        // that is 2 days, landing on Monday.
        calendar.setFirstDayOfWeek( firstDayMap[prefs.preferences.getInt("FIRST_DAY_OF_WEEK", 0)] );

        // step back to the configured first day of the week
        calendar.add(Calendar.DATE, - ((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));

        List<String> weekDays = new ArrayList<>();
        List<String> weekDate = new ArrayList<>();
        boolean[] WeekProgresses = new boolean[7];
        int pos = 0;
        // Read after stepping back, so cur is the first day of the week, counted in whole days
        // since the epoch in UTC.
        long currentTime = calendar.getTimeInMillis();

        long cur = TimeUnit.MILLISECONDS.toDays(currentTime);

        for (int i = 0; i < 7; i ++) {
            weekDays.add(simpleDateFormatDayName.format(calendar.getTime()));
            weekDate.add(simpleDateFormat.format(calendar.getTime()));
            // Comparing only the day of month is enough, because no day number repeats within
            // seven consecutive days. Today always lies in this span, since the calendar stepped
            // back at most six days.
            if (calendar.get(Calendar.DAY_OF_MONTH) == (calendarToday.get(Calendar.DAY_OF_MONTH)))
                pos = i;
            calendar.add(Calendar.DATE, 1);
            WeekProgresses[i] = false;
        }

        adapter = new WeekDayAdapter(weekDays, weekDate, this);
        adapter.selectedPosition = pos;
        adapter.selectDay(pos);
        rcWeekGoal.setAdapter(adapter);
        // called for its side effect only
        K();
        rcWeekGoal.setLayoutManager(new SpanningLinearLayoutManager());

        // The query spans cur to cur + 7 in epoch days. Each refreshWeekDays call, including the
        // one after a goal change, registers another observer on a new query.
        viewModel.repository.dao.getBetween(cur, cur + 7).observe(S(), new WeekProgressObserver(this, cur, WeekProgresses));

        rcWeekGoal.setOnClickListener(new WeekGoalClickListener(this));
    }

    /**
     * Wired by WeekGoalFragment_ViewBinding to txt_set_goal through SetGoalClickListener.
     */
    @OnClick
    public void setGoal(){
        FirebaseAnalytics.getInstance(K()).a(new Bundle(), "click_txt_set_goal_scr_home");
        // Request code 999 must match the check in onActivityResult, which rebuilds the week only
        // on RESULT_OK.
        startActivityForResult(new Intent(I(), SetGoalActivity.class), 999);
    }

    /**
     * Reached from both txt_minute and ln_week through their listeners.
     */
    @OnClick
    public void goHistory(){
        FirebaseAnalytics.getInstance(K()).a(new Bundle(), "click_layout_this_week_scr_home");
        K0(new Intent(I(), HistoryActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 999){
            if (resultCode == Activity.RESULT_OK) {
                refreshWeekDays();
            }else {
                Log.d("HAHA", "NO Change WeekGOAL!!");
            }
        }
    }
}
