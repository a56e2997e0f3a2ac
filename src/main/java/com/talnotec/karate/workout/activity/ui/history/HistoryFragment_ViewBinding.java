/*
 * Fills HistoryFragment's calendar, history list, progress bar, empty-state text and ad banner
 * fields from the inflated view by resource id. It keeps the fragment so that unbind can null
 * those five fields.
 */
package com.talnotec.karate.workout.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import t2.c_2;

public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. Being null marks the binding as already
     * released.
     */
    private HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;
        target.calendarView = c_2.b(c_2.c(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.mHistoryRc = c_2.b(c_2.c(source, R.id.rc_history, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
        target.mProgressHistory = c_2.b(c_2.c(source, R.id.progressBarHistory, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
        target.mNoWorkoutText = c_2.b(c_2.c(source, R.id.txt_no_workout, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
        target.mAdBanner = c_2.b(c_2.c(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A second call throws instead of running again, because the first call set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding views that no longer exist after its
        // layout is gone.
        target.calendarView = null;
        target.mHistoryRc = null;
        target.mProgressHistory = null;
        target.mNoWorkoutText = null;
        target.mAdBanner = null;
    }
}
