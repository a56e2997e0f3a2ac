/*
 * Fills four HistoryActivity fields from the source view by resource id: the calendar, the history
 * list, the progress bar and the no-workout text. The binding keeps no reference to the activity,
 * and unbind clears nothing.
 */
package com.talnotec.karate.workout.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import t2.c_2;

public class HistoryActivity_ViewBinding implements Unbinder {
    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        target.calendarView = c_2.b(c_2.c(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.mHistoryRc = c_2.b(c_2.c(source, R.id.rc_history, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
        target.mProgressHistory = c_2.b(c_2.c(source, R.id.progressBarHistory, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
        target.mNoWorkoutText = c_2.b(c_2.c(source, R.id.txt_no_workout, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
    }

    /**
     * Has no effect. The activity's fields stay pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
