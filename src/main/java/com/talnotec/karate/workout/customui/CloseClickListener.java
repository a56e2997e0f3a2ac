/*
 * Passes clicks that the debouncing base class accepts on to DialogPreRating.onClick.
 * DialogPreRating_ViewBinding attaches it to btn_close.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final DialogPreRating rating;

    public CloseClickListener(DialogPreRating rating) {
        super();
        this.rating = rating;
    }

    @Override
    public void doClick(View view) {
        rating.onClick(view);
    }
}
