/*
 * Lets a screen freeze its collapsing app bar. onStartNestedScroll declines every nested scroll
 * while scrollEnabled is false, so scrolling content no longer moves the bar, and defers to the
 * standard behaviour otherwise. The flag is read at the start of each gesture, so a change takes
 * effect from the next scroll.
 */
package com.talnotec.karate.workout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour whose scrolling can be switched off: while scrollEnabled is false the app bar
 * takes no part in nested scrolling.
 */
public class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public boolean scrollEnabled = true;

    /**
     * No-argument form for attaching the behaviour in code; layout inflation uses the Context and
     * AttributeSet form.
     */
    public CustomAppBarLayoutBehavior() {
    }

    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        return scrollEnabled && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
