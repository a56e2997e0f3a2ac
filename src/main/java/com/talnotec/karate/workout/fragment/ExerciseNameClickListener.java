/*
 * Set on the txt_exercise_name view by ReadyFragment_ViewBinding; its a method passes the clicked
 * view straight to ReadyFragment.onClick.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;

import t2.b_2;

public final class ExerciseNameClickListener extends b_2 {
    public final ReadyFragment fragment;

    public ExerciseNameClickListener(ReadyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        fragment.onClick(view);
    }
}
