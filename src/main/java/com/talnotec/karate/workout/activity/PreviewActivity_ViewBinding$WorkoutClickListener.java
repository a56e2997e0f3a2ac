/*
 * Debounced click listener that calls goWorkout on the PreviewActivity it was given;
 * PreviewActivity_ViewBinding sets it on the go button.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviewActivity_ViewBinding$WorkoutClickListener extends DebouncingOnClickListener {
    
    public final PreviewActivity activity;
    
    public PreviewActivity_ViewBinding$WorkoutClickListener(PreviewActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void doClick(View activity) {
        this.activity.goWorkout();
    }
}
