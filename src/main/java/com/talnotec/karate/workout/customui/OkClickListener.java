/*
 * Passes accepted clicks to DialogEditWorkout.onClick. It is attached to btn_ok, where onClick
 * closes the dialog and hands the action to the listener.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final DialogEditWorkout workout;

    public OkClickListener(DialogEditWorkout workout) {
        super();
        this.workout = workout;
    }

    @Override
    public void doClick(View view) {
        workout.onClick(view);
    }
}
