/*
 * Recounts one week from a history list each time the list changes. It resets the day flags, marks
 * and sums the entries that fall inside the week, then writes the flags into the adapter and the
 * four labels into the card's binding. The flag array is the one passed in and is handed to the
 * adapter as disabled, so the adapter and this observer share it.
 */
package com.talnotec.karate.workout.activity.ui.weekgoal;

import androidx.lifecycle.Observer;

import app.ui.adapter.WeekGoalAdapter;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.databinding.WeekGoalBinding;
import com.talnotec.karate.workout.model.HistoryItem;

import java.util.Arrays;
import java.util.List;

/**
 * Marks the strip's days that hold a finished workout (history days startDay..startDay+6) and
 * shows the days done against GOAL_OF_WEEK, with the week's workouts, minutes and calories.
 * Each loadWeekDays builds a new strip and adds an observer; the earlier ones stay registered, so
 * an observer marks only the strip (adapter) it was made for and leaves a newer one alone.
 */
public final class WeekGoalObserver implements Observer<Object> {
    public final WeekGoalFragment fragment;
    public final long startDay;
    /**
     * Needs at least seven entries, one for each strip day counted from startDay.
     */
    public final boolean[] startedDays;
    public final WeekGoalAdapter adapter;

    public WeekGoalObserver(WeekGoalFragment fragment, long startDay, boolean[] startedDays) {
        this.fragment = fragment;
        this.startDay = startDay;
        this.startedDays = startedDays;
        this.adapter = fragment.getAdapter();
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.getAdapter() != adapter)
            return;
        List<HistoryItem> items = (List<HistoryItem>) value;
        // Cleared first, so a day whose workout has left the list stops being marked.
        Arrays.fill(startedDays, false);
        int workouts = 0;
        int seconds = 0;
        int calories = 0;
        for (HistoryItem item : items) {
            long index = item.getDate() - startDay;
            // The loaded range also holds the next week's first day, which the strip does not show.
            if (index < 0 || index > 6)
                continue;
            startedDays[(int) index] = true;
            // workouts counts entries, while days counts distinct days. Two workouts on the first
            // day and one on the third give 3 workouts and 2 days.
            workouts++;
            seconds += item.getRealDuration();
            calories += item.getCalories();
        }
        int days = 0;
        for (boolean started : startedDays)
            if (started)
                days++;
        // 5 is used when no goal was saved.
        int goal = fragment.getPrefsHelper().preferences.getInt("GOAL_OF_WEEK", 5);

        fragment.getAdapter().disabled = startedDays;
        fragment.getAdapter().notifyDataSetChanged();
        WeekGoalBinding binding = fragment.getBinding();
        binding.progressLabel.setText(fragment.getString(R.string.week_goal_progress, days, goal));
        binding.workoutsLabel.setText(fragment.getString(R.string.week_goal_workouts, workouts));
        // Seconds become whole minutes by truncation, so 150 seconds shows as 2.
        binding.historyLabel.setText(fragment.getString(R.string.week_goal_minutes, seconds / 60));
        binding.caloriesLabel.setText(fragment.getString(R.string.week_goal_calories, calories));
    }
}
