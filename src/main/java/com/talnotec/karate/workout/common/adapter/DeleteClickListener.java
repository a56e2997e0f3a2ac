/*
 * Forwards the view passed to a(View) to the holder's onClick, which acts by the view's id; it is
 * attached to the delete icon.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;

import t2.b_2;

public final class DeleteClickListener extends b_2 {
    public final MyWorkoutAdapter.MyWorkoutViewHolder holder;

    public DeleteClickListener(MyWorkoutAdapter.MyWorkoutViewHolder myWorkoutViewHolder) {
        this.holder = myWorkoutViewHolder;
    }

    @Override
    public final void a(View view) {
        this.holder.onClick(view);
    }
}
