/*
 * RecyclerView row holder with public icon, title, subtitle and item view fields; the constructor
 * only passes the view to the superclass, so callers assign the fields.
 */
package trainer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View itemView;
    
    public PreviewViewHolder(View view) {
        super(view);
    }
}
