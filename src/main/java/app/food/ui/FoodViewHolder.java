/*
 * Caches the four views of a menu_item row, looked up once by id when the holder is created.
 * FoodListAdapter can then bind the name, the detail line and both click listeners without finding
 * the views again on each bind.
 */
package app.food.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;
    public final TextView nameText;
    public final TextView detailText;
    public final ImageView moreButton;

    public FoodViewHolder(View view) {
        super(view);
        rowView = view.findViewById(R.id.cell_view);
        nameText = (TextView) view.findViewById(R.id.primary_label);
        detailText = (TextView) view.findViewById(R.id.secondary_label);
        moreButton = (ImageView) view.findViewById(R.id.more_view);
    }
}
