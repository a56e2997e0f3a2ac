/*
 * The history tab's version of the history binding: the same lookups by id plus the banner AdView,
 * all found once in the constructor. inflate uses no parent, so the caller attaches getRoot().
 */
package com.talnotec.karate.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.karate.workout.R;

/**
 * View binding of the history tab (layout fragment_history): calendar, day list, progress, the
 * "no workout" text and the banner.
 */
public final class FragmentHistoryBinding {
    public final View root;
    public final MaterialCalendarView calendarView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final TextView textView;
    public final TextView textEmpty;
    public final AdView adView;

    public FragmentHistoryBinding(View root) {
        this.root = root;
        calendarView = root.findViewById(R.id.calendarView);
        recyclerView = root.findViewById(R.id.rc_history);
        progressBar = root.findViewById(R.id.progressBarHistory);
        textView = root.findViewById(R.id.textView);
        textEmpty = root.findViewById(R.id.txt_no_workout);
        // findViewById gives null when no view carries this id, and the constructor does not check
        // for it.
        adView = root.findViewById(R.id.adView);
    }

    public View getRoot() {
        return root;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
        return new FragmentHistoryBinding(inflater.inflate(R.layout.fragment_history, null, false));
    }
}
