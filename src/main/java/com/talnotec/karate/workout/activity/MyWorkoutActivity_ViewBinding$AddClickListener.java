/*
 * Forwards a debounced click to showAlertAddMyWorkout on the activity it was built with;
 * MyWorkoutActivity_ViewBinding attaches it to the add button.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyWorkoutActivity_ViewBinding$AddClickListener extends DebouncingOnClickListener {
    
    public final MyWorkoutActivity activity;
    
    public MyWorkoutActivity_ViewBinding$AddClickListener(MyWorkoutActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void doClick(View activity) {
        this.activity.showAlertAddMyWorkout();
    }
}
