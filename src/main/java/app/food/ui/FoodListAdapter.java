/*
 * Recycler adapter for the lists of MyFoodActivity. The type chosen at construction fixes whether
 * items holds MealFavorite or Food objects, and both kinds use the same menu_item row. Binding
 * writes the name and a line of calories and description, then attaches two listeners per row:
 * mode 0 on the whole row to edit, and mode 1 on the more button to confirm deletion.
 */
package app.food.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.MyFoodActivity;
import com.talnotec.karate.workout.model.MealFavorite;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;

public final class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 lists meal favorites, any other value lists foods
    public final int type;
    public final MyFoodActivity activity;
    /**
     * Filled from outside the adapter. Every element must match type, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    public final ArrayList items;

    public FoodListAdapter(MyFoodActivity activity, int type) {
        this.type = type;
        this.activity = activity;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, (ViewGroup) null);
        return new FoodViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FoodViewHolder viewHolder = (FoodViewHolder) holder;
        switch (this.type) {
            case 0:
                {
                    MealFavorite favorite = (MealFavorite) items.get(position);
                    viewHolder.nameText.setText(favorite.name);
                    // %.0f rounds, so an energy of 350.6 shows as "351 Cal / " followed by the
                    // descriptions.
                    String detail = String.format("%.0f Cal / %s", favorite.energy, favorite.descriptions);
                    viewHolder.detailText.setText(detail);
                    // New listeners are made at each bind, so a recycled holder always acts on the
                    // item now at its position.
                    View.OnClickListener editListener = new MealFavoriteClickListener(this, favorite, 0);
                    viewHolder.rowView.setOnClickListener(editListener);
                    View.OnClickListener optionsListener = new MealFavoriteClickListener(this, favorite, 1);
                    viewHolder.moreButton.setOnClickListener(optionsListener);
                    return;
                }
            default:
                {
                    Food food = (Food) items.get(position);
                    // Only the first serving is shown, so every listed food needs at least one
                    // serving; foods saved by AddFoodButtonListener have exactly one.
                    float calories = ((Serving) food.getServings().get(0)).getCalories().floatValue();
                    viewHolder.nameText.setText(food.getName());
                    String detail = String.format("%.0f Cal / %s", calories,
                            ((Serving) food.getServings().get(0)).getServingDescription());
                    viewHolder.detailText.setText(detail);
                    View.OnClickListener editListener = new FoodItemClickListener(this, food, 0);
                    viewHolder.rowView.setOnClickListener(editListener);
                    View.OnClickListener optionsListener = new FoodItemClickListener(this, food, 1);
                    viewHolder.moreButton.setOnClickListener(optionsListener);
                    return;
                }
        }
    }
}
