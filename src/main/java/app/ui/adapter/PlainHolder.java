/*
 * Holder that only keeps its root view, for rows with no view lookups.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public PlainHolder(View items) {
        super(items);
        rootView = items;
    }
}
