/*
 * Assigns MyWorkoutViewHolder's three display fields from the row view. It attaches click
 * listeners to the edit, delete and container views, and all three forward to the holder's
 * onClick, which tells them apart by view id. unbind detaches those listeners and drops the stored
 * views.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the listeners that the constructor attached.
     */
    public View editView;
    public View deleteView;
    public View containerView;

    public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder, View view) {
        myWorkoutViewHolder.mWorkoutName = c_2.b(c_2.c(view, R.id.txt_my_workout_name, "field 'mWorkoutName'"), R.id.txt_my_workout_name, "field 'mWorkoutName'", TextView.class);
        myWorkoutViewHolder.mProgressCount = c_2.b(c_2.c(view, R.id.txt_plan_progress, "field 'mProgressCount'"), R.id.txt_plan_progress, "field 'mProgressCount'", TextView.class);
        myWorkoutViewHolder.mProgress = c_2.b(c_2.c(view, R.id.plan_progressBar, "field 'mProgress'"), R.id.plan_progressBar, "field 'mProgress'", ProgressBar.class);
        (editView = c_2.c(view, R.id.img_edit, "method 'onClick'")).setOnClickListener(new EditClickListener(myWorkoutViewHolder));
        (deleteView = c_2.c(view, R.id.img_delete, "method 'onClick'")).setOnClickListener(new DeleteClickListener(myWorkoutViewHolder));
        (containerView = c_2.c(view, R.id.container, "method 'onClick'")).setOnClickListener(new ContainerClickListener(myWorkoutViewHolder));
    }

    @Override
    public void unbind() {
        // Each listener is removed before its view reference is dropped; the holder's text and
        // progress fields are not cleared.
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
