package trainer.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import n1.d0_2;

/**
 * Holds the title, subtitle and icon views of one trainer list row.
 */
public final class TrainerViewHolder extends d0_2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public View itemView;
    
    public TrainerViewHolder(View view) {
        super(view);
    }
}
