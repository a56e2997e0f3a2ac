/*
 * Row holder for a card whose text and image fields are public and not set by the constructor, so
 * the code that creates it has to assign them before binding. As an ItemTouchHelperViewHolder it
 * paints a fixed background colour when onItemSelected is called and resets the colour to 0 on
 * onItemClear.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import itemtouch.ItemTouchHelperViewHolder;

public final class CardHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    public View container;

    public TextView titleText;
    public TextView valueText;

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

    @Override
    public final void onItemClear() {
        this.itemView.setBackgroundColor(0);
    }

    @Override
    public final void onItemSelected() {
        this.itemView.setBackgroundColor(-7829368);
    }
}
