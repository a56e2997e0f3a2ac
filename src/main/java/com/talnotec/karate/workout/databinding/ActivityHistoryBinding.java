/*
 * Looks up the history screen's views once by id and holds them in final fields, so the screen
 * needs no lookups of its own. inflate creates the layout with no parent, so the caller attaches
 * getRoot() itself.
 */
package com.talnotec.karate.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.karate.workout.R;

/**
 * View binding of the history screen (layout activity_history): calendar, day list, progress and
 * the "no workout" text.
 */
public final class ActivityHistoryBinding {
    public final View root;
    public final MaterialCalendarView calendarView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final TextView textEmpty;

    /**
     * findViewById returns null for an id the layout lacks, so a field can be null without
     * anything failing here.
     */
    public ActivityHistoryBinding(View root) {
        this.root = root;
        calendarView = root.findViewById(R.id.calendarView);
        // The day list is the view with id rc_history.
        recyclerView = root.findViewById(R.id.rc_history);
        progressBar = root.findViewById(R.id.progressBarHistory);
        textView = root.findViewById(R.id.textView);
        textEmpty = root.findViewById(R.id.txt_no_workout);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityHistoryBinding(inflater.inflate(R.layout.activity_history, null, false));
    }
}
