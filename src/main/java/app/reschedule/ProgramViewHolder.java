/*
 * Row holder with four text views; the constructor assigns none of them, so whoever binds rows
 * must set them before use.
 */
package app.reschedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ProgramViewHolder extends RecyclerView.ViewHolder {
    public TextView detailText;
    public TextView subtitleText;
    public TextView titleText;
    public TextView valueText;

    public ProgramViewHolder(final View view) {
        super(view);
    }
}
