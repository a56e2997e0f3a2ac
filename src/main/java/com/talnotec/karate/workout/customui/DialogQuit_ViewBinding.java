/*
 * Wires btn_quit to QuitClickListener and btn_no_quit to NoQuitClickListener, both of which call
 * target.onClick. The two views are kept so unbind can detach them. findRequiredView throws when
 * either id is missing, and unbind must run only once.
 */
package com.talnotec.karate.workout.customui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class DialogQuit_ViewBinding implements Unbinder {
    public View quitButton;
    public View noQuitButton;

    public DialogQuit_ViewBinding(final DialogQuit target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onClick'");
        quitButton = view;
        view.setOnClickListener(new QuitClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_no_quit, "method 'onClick'");
        noQuitButton = view;
        view.setOnClickListener(new NoQuitClickListener(target));
    }

    @Override
    public void unbind() {
        quitButton.setOnClickListener(null);
        quitButton = null;
        noQuitButton.setOnClickListener(null);
        noQuitButton = null;
    }
}
