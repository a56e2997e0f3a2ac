/*
 * The constructor assigns each view field of an ExerciseViewHolder by looking its id up in the row
 * view. unbind nulls all those fields, so the holder stops referencing the row's views. Each
 * binding object serves one holder and can be unbound only once.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class ExerciseViewHolder_ViewBinding implements Unbinder {
    private ExerciseViewHolder target;

    public ExerciseViewHolder_ViewBinding(ExerciseViewHolder exerciseViewHolder, View view) {
        this.target = exerciseViewHolder;
        // Each field is found by id through c_2.c, then passed with its id, its quoted field name
        // and its expected widget class to c_2.b before the assignment.
        exerciseViewHolder.mDemoExercise = c_2.b(c_2.c(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
        exerciseViewHolder.mDragHandle = c_2.b(c_2.c(view, R.id.drag_handle, "field 'mDragHandle'"), R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
        exerciseViewHolder.mDelete = c_2.b(c_2.c(view, R.id.img_delete, "field 'mDelete'"), R.id.img_delete, "field 'mDelete'", ImageView.class);
        exerciseViewHolder.mDetail = c_2.b(c_2.c(view, R.id.img_detail, "field 'mDetail'"), R.id.img_detail, "field 'mDetail'", ImageView.class);
        exerciseViewHolder.mExerciseName = c_2.b(c_2.c(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        exerciseViewHolder.mReps = c_2.b(c_2.c(view, R.id.txt_exercise_time, "field 'mReps'"), R.id.txt_exercise_time, "field 'mReps'", TextView.class);
        // mContainer is typed View, so it takes the result of c_2.c directly, without the c_2.b
        // step the other fields go through.
        exerciseViewHolder.mContainer = c_2.c(view, R.id.container, "field 'mContainer'");
        exerciseViewHolder.mStance = c_2.b(c_2.c(view, R.id.txt_stance, "field 'mStance'"), R.id.txt_stance, "field 'mStance'", TextView.class);
        exerciseViewHolder.mSub = c_2.b(c_2.c(view, R.id.txt_sub, "field 'mSub'"), R.id.txt_sub, "field 'mSub'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseViewHolder exerciseViewHolder = this.target;
        // The first unbind sets target to null, so any later unbind throws here instead of
        // clearing fields again.
        if (exerciseViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only the holder's references are nulled; the views themselves and their listeners are
        // left untouched.
        exerciseViewHolder.mDemoExercise = null;
        exerciseViewHolder.mDragHandle = null;
        exerciseViewHolder.mDelete = null;
        exerciseViewHolder.mDetail = null;
        exerciseViewHolder.mExerciseName = null;
        exerciseViewHolder.mReps = null;
        exerciseViewHolder.mContainer = null;
        exerciseViewHolder.mStance = null;
        exerciseViewHolder.mSub = null;
    }
}
