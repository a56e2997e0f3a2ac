/*
 * Holder whose public view fields stay null until other code assigns them; the constructor only
 * passes the row view to RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutProgressViewHolder extends RecyclerView.ViewHolder {
    public TextView progressBar;
    public TextView remainingText;
    public TextView nameText;
    public ImageView thumbnail;
    public Button startButton;

    public WorkoutProgressViewHolder(View itemView) {
        super(itemView);
    }
}
