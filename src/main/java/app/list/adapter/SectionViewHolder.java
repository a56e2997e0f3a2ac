/*
 * Holds a section's title text and its nested RecyclerView; both fields start null until the
 * holder's creator sets them.
 */
package app.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public RecyclerView recyclerView;

    public SectionViewHolder(View view) {
        super(view);
    }
}
