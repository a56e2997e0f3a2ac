/*
 * Passes clicks that the debouncing base class accepts on to DialogEditWorkout.onClick.
 * DialogEditWorkout_ViewBinding attaches it to btn_cancel.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final DialogEditWorkout workout;

    public CancelClickListener(DialogEditWorkout workout) {
        super();
        this.workout = workout;
    }

    @Override
    public void doClick(View view) {
        workout.onClick(view);
    }
}
