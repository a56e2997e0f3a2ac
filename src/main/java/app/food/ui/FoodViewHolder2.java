/*
 * Looks up the five child views of the picker row once, in the constructor, so binding only sets
 * text, icons and visibility. All three FoodContentAdapter kinds use this holder, so each id must
 * exist in the inflated layout, or findViewById returns null and the adapter's calls on that view
 * throw.
 */
package app.food.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;

/**
 * A row of the food picker's lists: name, description, the pick toggle, the detail button and a
 * loading mark.
 */
public final class FoodViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView descriptionText;
    public final ImageView toggleIcon;
    public final View detailButton;
    public final View loadingView;

    public FoodViewHolder2(View view) {
        super(view);
        nameText = view.findViewById(R.id.txt_pick_name);
        descriptionText = view.findViewById(R.id.txt_pick_description);
        toggleIcon = view.findViewById(R.id.img_pick_toggle);
        detailButton = view.findViewById(R.id.img_pick_detail);
        loadingView = view.findViewById(R.id.progress_pick);
    }
}
