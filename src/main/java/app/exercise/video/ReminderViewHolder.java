/*
 * RecyclerView holder for a reminder row. Its view fields start null because the constructor only
 * passes the view up, so whoever binds the row must assign them.
 */
package app.exercise.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView daysView;
    public TextView timeView;
    public Switch enabledSwitch;
    public TextView titleView;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
