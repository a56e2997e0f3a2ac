/*
 * Relays clicks on the view it is attached to into the sound dialog's onClick, passing that view
 * on.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import binding.DebouncingClickListener;

public final class CloseClickListener extends DebouncingClickListener
{
    public final DialogSound sound;

    public CloseClickListener(final DialogSound sound) {
        this.sound = sound;
    }

    @Override
    public final void doClick(final View view)
    {
        sound.onClick(view);
    }
}
