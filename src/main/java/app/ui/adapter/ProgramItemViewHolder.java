package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import n1.d0_2;

/**
 * Holder with fields only; the creator must assign every view before binding.
 */
public final class ProgramItemViewHolder extends d0_2 {
    public TextView statusText;
    public ImageView premiumBadge;
    public View clickArea;
    public ProgressBar progressBar;
    public TextView nameText;
    public ImageView thumbnail;

    public ProgramItemViewHolder(View itemView) {
        super(itemView);
    }
}
