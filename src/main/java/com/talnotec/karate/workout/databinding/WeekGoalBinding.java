/*
 * Holds the week goal card's views as final fields assigned once by the constructor, which takes
 * them in field order and stores them without checking. The day strip is a RecyclerView, so it
 * shows nothing until its user gives it an adapter.
 */
package com.talnotec.karate.workout.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the week goal card (layout fragment_week_goal): the week's summary row, the
 * day strip and its texts. WeekGoalFragment checks the views and builds it.
 */
public final class WeekGoalBinding {
    public final FrameLayout rootView;
    public final LinearLayout weekLayout;
    public final RecyclerView daysList;
    public final TextView caloriesLabel;
    public final TextView progressLabel;
    public final TextView historyLabel;
    public final TextView goalLabel;
    public final TextView workoutsLabel;

    /**
     * Five TextView parameters come in a row: passing them in another order still compiles but
     * puts each text in the wrong label.
     */
    public WeekGoalBinding(FrameLayout rootView, LinearLayout weekLayout, RecyclerView daysList,
                           TextView caloriesLabel, TextView progressLabel, TextView historyLabel,
                           TextView goalLabel, TextView workoutsLabel) {
        this.rootView = rootView;
        this.weekLayout = weekLayout;
        this.daysList = daysList;
        this.caloriesLabel = caloriesLabel;
        this.progressLabel = progressLabel;
        this.historyLabel = historyLabel;
        this.goalLabel = goalLabel;
        this.workoutsLabel = workoutsLabel;
    }
}
