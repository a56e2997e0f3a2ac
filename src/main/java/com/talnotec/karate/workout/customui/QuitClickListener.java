/*
 * Passes accepted clicks to DialogQuit.onClick. It is attached to btn_quit, where onClick calls
 * dismiss and then I().finish().
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QuitClickListener extends DebouncingOnClickListener {
    public final DialogQuit quit;

    public QuitClickListener(DialogQuit quit) {
        super();
        this.quit = quit;
    }

    @Override
    public void doClick(View view) {
        quit.onClick(view);
    }
}
