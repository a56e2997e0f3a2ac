/*
 * Wraps RatingBar with plain setters: canChange is the inverse of indicator mode, step chooses
 * whole or half stars, and one listener receives every rating change.
 */
package com.talnotec.karate.workout.admodule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star bar of the rating prompts: the user may change the stars only when allowed, step mode
 * keeps whole stars, and every change of the stars goes to one listener.
 */
public class CustomRatingBar extends RatingBar {

    public interface OnStarChangeListener {
        void onStarChange(float stars);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStars(float stars) {
        setRating(stars);
    }

    public void setCanChange(boolean canChange) {
        setIsIndicator(!canChange);
    }

    public void setStep(boolean step) {
        setStepSize(step ? 1.0f : 0.5f);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        // fromUser is dropped, so ratings set through setStars reach the listener just like taps
        // do.
        setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onStarChange(rating));
    }
}
