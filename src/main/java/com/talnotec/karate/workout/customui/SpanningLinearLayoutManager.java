/*
 * Lays out RecyclerView items in one row or column with scrolling turned off. Each item's layout
 * params are sized so that all items share the available space equally. Every generateLayoutParams
 * path passes its result through applySpanSize before returning it.
 */
package com.talnotec.karate.workout.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpanningLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams layoutParams) {
        // Any non-null params are accepted, so RecyclerView keeps params it already has rather
        // than regenerating them.
        return layoutParams != null;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    // Orientation 0 is horizontal, 1 is vertical; each item gets an equal share of the available space
    public final void applySpanSize(RecyclerView.LayoutParams layoutParams) {
        if (this.getOrientation() == 0) {
            // For example, a width of 1000 with 20 px padding on each side and 4 items gives each
            // item 960 / 4 = 240 px.
            layoutParams.width = (int) Math.round((double) (getWidth() - getPaddingRight() - getPaddingLeft()) / this.getItemCount());
        } else if (this.getOrientation() == 1) {
            layoutParams.height = (int) Math.round((double) (getHeight() - getPaddingTop() - getPaddingBottom()) / this.getItemCount());
        }
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
        applySpanSize(lp);
        return lp;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(context, attrs);
        applySpanSize(lp);
        return lp;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        RecyclerView.LayoutParams layoutParams = super.generateLayoutParams(lp);
        applySpanSize(layoutParams);
        return layoutParams;
    }
}
