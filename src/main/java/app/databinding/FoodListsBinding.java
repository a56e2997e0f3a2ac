/*
 * Bundles the tab's scroll root, its two recycler lists and a text view. All of them are found by
 * the caller and fixed at construction.
 */
package app.databinding;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The saved-meal tab of the food picker (layout fragment_base).
 */
public final class FoodListsBinding {
    public final NestedScrollView root;
    public final RecyclerView favoriteList;
    public final RecyclerView suggestionList;
    public final TextView textView;

    public FoodListsBinding(NestedScrollView root, RecyclerView favoriteList, RecyclerView suggestionList, TextView textView) {
        this.root = root;
        this.favoriteList = favoriteList;
        this.suggestionList = suggestionList;
        this.textView = textView;
    }
}
