/*
 * Row holder for a meal slot. Its view fields are filled by MealAdapter.onCreateViewHolder after
 * construction and stay null until then.
 */
package app.food.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MealViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView descriptionView;
    public ImageView menuView;
    public ImageView photoView;
    public TextView energyView;

    public MealViewHolder(View itemView) {
        super(itemView);
    }
}
