package com.talnotec.karate.workout.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import itemtouch.ItemTouchHelperViewHolder;

/**
 * Row for an exercise that can be dragged; the background shows drag selection.
 */
public class ExerciseViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    @BindView
    public View mContainer;

    @BindView
    public ImageView mDelete;

    @BindView
    public ImageView mDetail;

    @BindView
    public ImageView mDemoExercise;

    @BindView
    public ImageView mDragHandle;

    @BindView
    public TextView mReps;

    @BindView
    public TextView mExerciseName;

    @BindView
    public TextView mStance;

    @BindView
    public TextView mSub;

    public ExerciseViewHolder(View view) {
        super(view);
        ButterKnife.a(view, this);
    }

    @Override
    public final void onItemClear() {
        // 0 is fully transparent, which removes the highlight.
        this.itemView.setBackgroundColor(0);
    }

    @Override
    public final void onItemSelected() {
        // -7829368 is the signed ARGB int 0xFF888888, an opaque gray shown while the row is
        // dragged.
        this.itemView.setBackgroundColor(-7829368);
    }
}
