/*
 * Turns off all touch handling of ViewPager. onInterceptTouchEvent never takes events from the
 * pages, so their own views still get taps, and onTouchEvent consumes none.
 */
package com.talnotec.karate.workout.customui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager moved only by its screen (setCurrentItem from the Next buttons), so the page always
 * matches the screen's step; swipes are ignored.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The pager handles no gesture and so has no click to report to accessibility, which is why
     * the lint check is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
