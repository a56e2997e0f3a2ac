package app.ui.adapter;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * Holder that keeps its root view for direct access.
 */
public final class PlainHolder extends RecyclerHolder {

    public final View rootView;

    public PlainHolder(View items) {
        super(items);
        rootView = items;
    }
}
