package trainer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import n1.d0_2;

/**
 * Holds the icon, title and subtitle views of one preview list row.
 */
public final class PreviewViewHolder extends d0_2 {
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View itemView;
    
    public PreviewViewHolder(View view) {
        super(view);
    }
}
