/*
 * RecyclerView row holder with public title, subtitle, icon and item view fields; the constructor
 * only passes the view to the superclass, so callers assign the fields.
 */
package trainer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TrainerViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public View itemView;
    
    public TrainerViewHolder(View view) {
        super(view);
    }
}
