/*
 * Holds the views of one exercise row. ExerciseViewHolder_ViewBinding assigns the annotated
 * fields. The ItemTouchHelperViewHolder callbacks change the row background while the row is
 * selected and reset it when the selection clears.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

import itemtouch.ItemTouchHelperViewHolder;

public class ExerciseViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    @BindView(R.id.container)
    public View mContainer;

    @BindView(R.id.img_delete)
    public ImageView mDelete;

    @BindView(R.id.img_detail)
    public ImageView mDetail;

    @BindView(R.id.img_exercise)
    public ImageView mDemoExercise;

    @BindView(R.id.drag_handle)
    public ImageView mDragHandle;

    @BindView(R.id.txt_exercise_time)
    public TextView mReps;

    @BindView(R.id.txt_my_workout_name)
    public TextView mExerciseName;

    @BindView(R.id.txt_stance)
    public TextView mStance;

    @BindView(R.id.txt_sub)
    public TextView mSub;

    public ExerciseViewHolder(View view) {
        super(view);
        ButterKnife.a(view, this);
    }

    @Override
    public final void onItemClear() {
        // Sets the background color value back to 0, replacing the color applied in
        // onItemSelected.
        this.itemView.setBackgroundColor(0);
    }

    @Override
    public final void onItemSelected() {
        // Background color used while the row is selected; onItemClear replaces it.
        this.itemView.setBackgroundColor(-7829368);
    }
}
