/*
 * Holder for one day cell in the week strip; WeekGoalAdapter assigns both text views right after
 * construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DayHolder extends RecyclerView.ViewHolder {

    public TextView day_label;

    public TextView day;

    public DayHolder(View view) {
        super(view);
    }
}
