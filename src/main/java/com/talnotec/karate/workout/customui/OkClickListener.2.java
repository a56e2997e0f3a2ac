/*
 * Relays clicks on the speed dialog's OK button to the dialog's onClick, handing over the clicked
 * view.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import binding.DebouncingClickListener;

public final class OkClickListener extends DebouncingClickListener
{
    public final DialogSelectSpeed speed;

    public OkClickListener(final DialogSelectSpeed speed)
    {
        this.speed = speed;
    }

    @Override
    public final void doClick(final View view)
    {
        speed.onClick(view);
    }
}
