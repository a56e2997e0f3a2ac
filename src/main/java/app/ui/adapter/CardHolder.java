package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;
import ui.ListItemHolder;

/**
 * Card row holder; fields are filled after construction.
 */
public final class CardHolder extends RecyclerHolder implements ListItemHolder {

    public View container;

    public TextView titleText;

    public ImageView thumbView;
    public TextView subtitleText;

    public TextView caloriesText;

    public TextView durationText;
    public ImageView statusView;
    public ImageView iconView;
    public ImageView badgeView;

    public CardHolder(View itemView) {
        super(itemView);
    }
}
