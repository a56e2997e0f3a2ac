/*
 * Row holder for a food list item. Its view fields start null and must be assigned by whoever
 * creates the holder, since the constructor sets none of them.
 */
package app.food.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView detailView;
    public ImageView imageView;
    public ImageView iconView;
    public View rowView;


    public FoodItemViewHolder(View itemView) {
        super(itemView);
    }
}
