package com.talnotec.karate.workout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import recycler.ItemLayoutParams;

/**
 * Sizes every child so all items together fill the layout's space in the scroll direction.
 */
public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpanningLinearLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final boolean f(ItemLayoutParams layoutParams) {
        // Accepts any non-null params, so existing params are kept instead of regenerated.
        return layoutParams != null;
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    // Orientation 0 is horizontal, 1 is vertical; each item gets an equal share of the available space
    public final void applySpanSize(ItemLayoutParams layoutParams) {
        if (this.p == 0) {
            // Equal share of the space minus padding, e.g. 1080 - 0 - 0 over 4 items gives 270
            // each; zero items divides by zero, which gives infinity and casts to
            // Integer.MAX_VALUE.
            layoutParams.width = (int) Math.round((double) (n - J() - I()) / this.F());
        } else if (this.p == 1) {
            layoutParams.height = (int) Math.round((double) (o - H() - K()) / this.F());
        }
    }

    @Override
    public final ItemLayoutParams r() {
        // Each params factory applies the span size so every created child gets the equal share.
        ItemLayoutParams lp = super.r();
        applySpanSize(lp);
        return lp;
    }

    @Override
    public final ItemLayoutParams s(Context context, AttributeSet attrs) {
        ItemLayoutParams lp = new ItemLayoutParams(context, attrs);
        applySpanSize(lp);
        return lp;
    }

    @Override
    public final ItemLayoutParams t(ViewGroup.LayoutParams lp) {
        ItemLayoutParams layoutParams = super.t(lp);
        applySpanSize(layoutParams);
        return layoutParams;
    }
}
