/*
 * Binds WorkoutActivity's exercise image, progress text, ProgressLineView and workout time text in
 * one constructor pass, with no listeners attached.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.ProgressLineView;

public class WorkoutActivity_ViewBinding implements Unbinder {

    /**
     * These lookups are required: a missing id or a wrong type throws IllegalStateException whose
     * message names the field, for example "field 'mWorkoutImg'".
     */
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        target.mWorkoutImg = Utils.castView(Utils.findRequiredView(source,
                R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'",
                ImageView.class);
        target.mProgress = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'",
                TextView.class);
        // castView checks this view against the app's own ProgressLineView class, so a layout with
        // any other view class at workout_progress fails here.
        target.mProgressLineView = Utils.castView(Utils.findRequiredView(source,
                R.id.workout_progress, "field 'mProgressLineView'"), R.id.workout_progress,
                "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutTime = Utils.castView(Utils.findRequiredView(source,
                R.id.txt_workout_time, "field 'mWorkoutTime'"), R.id.txt_workout_time,
                "field 'mWorkoutTime'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
