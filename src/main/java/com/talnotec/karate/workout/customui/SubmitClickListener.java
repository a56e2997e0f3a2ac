/*
 * Relays clicks on the rating dialog's submit button to closeFeedback, which logs the rating and
 * feedback and then calls N0.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import binding.DebouncingClickListener;

public final class SubmitClickListener extends DebouncingClickListener
{
    public final DialogRating rating;

    public SubmitClickListener(final DialogRating rating)
    {
        this.rating = rating;
    }

    @Override
    public final void doClick(final View view)
    {
        rating.closeFeedback();
    }
}
