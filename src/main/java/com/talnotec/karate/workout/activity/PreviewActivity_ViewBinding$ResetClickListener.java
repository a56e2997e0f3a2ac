/*
 * Debounced click listener that calls goReset on the PreviewActivity it was given;
 * PreviewActivity_ViewBinding sets it on the reset text view.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviewActivity_ViewBinding$ResetClickListener extends DebouncingOnClickListener {
    
    public final PreviewActivity activity;
    
    public PreviewActivity_ViewBinding$ResetClickListener(PreviewActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void doClick(View activity) {
        this.activity.goReset();
    }
}
