/*
 * Pairs a root with two child views whose meaning depends on the layout that kind identifies. All
 * four values are fixed at construction.
 */
package app.databinding;

import android.view.View;

/**
 * A food picker tab of two views (favourites and suggestions, or the result list and its search
 * field); kind tells the layouts apart.
 */
public final class ListBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public ListBinding(View root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }
}
