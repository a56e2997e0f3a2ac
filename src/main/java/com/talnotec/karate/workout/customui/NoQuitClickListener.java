/*
 * Passes accepted clicks to DialogQuit.onClick. DialogQuit_ViewBinding attaches it to btn_no_quit,
 * where onClick clears the paused flag.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NoQuitClickListener extends DebouncingOnClickListener {
    public final DialogQuit quit;

    public NoQuitClickListener(DialogQuit quit) {
        super();
        this.quit = quit;
    }

    @Override
    public void doClick(View view) {
        quit.onClick(view);
    }
}
