/*
 * Adapter for the food screen's fixed four meal slots. Each slot shows a label and either a
 * default image or the logged meal's summary. Binding reads the slot's Meal from items by position
 * and attaches two MealClickListener instances, one on the whole row and one on the menu icon.
 * items must hold at least four meals before the list is drawn, because the count is fixed and not
 * taken from the list.
 */
package app.food.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.model.Meal;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class MealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public long stableIdBase;
    public FoodActivity activity;
    public String[] titles;
    public int[] images;
    public String[] labels;
    public ArrayList<Meal> items = new ArrayList<>();

    /** Redraws the four slots after items changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Fixed at four whatever items holds, so labels and images also need four entries.
        return 4;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MealViewHolder holder = (MealViewHolder) viewHolder;
        holder.nameView.setText(this.labels[position]);
        Meal meal = this.items.get(position);
        // A meal counts as logged when its description is non-empty; a null or empty description
        // shows the slot's default image and hides both text views.
        if (meal.getDescriptions() != null && !meal.getDescriptions().isEmpty()) {
            holder.photoView.setImageResource(2131231173);
            // Energy is rounded to whole calories above a CAL line; for example, 412.7 shows as
            // 413.
            holder.energyView.setText(String.format("%.0f\nCAL", meal.getEnergy()));
            holder.energyView.setVisibility(View.VISIBLE);
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(meal.getDescriptions());
        } else {
            holder.photoView.setImageResource(this.images[position]);
            holder.descriptionView.setVisibility(View.GONE);
            holder.energyView.setVisibility(View.GONE);
        }
        // New listeners are made on every bind, so each captures the meal currently at this
        // position.
        MealClickListener clickListener = new MealClickListener(this, meal, 0);
        holder.itemView.setOnClickListener(clickListener);
        clickListener = new MealClickListener(this, meal, 1);
        holder.menuView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // while RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal, parent, false);
        MealViewHolder holder = new MealViewHolder(view);
        holder.nameView = (TextView) view.findViewById(2131362983);
        holder.descriptionView = (TextView) view.findViewById(2131362981);
        holder.menuView = (ImageView) view.findViewById(2131362304);
        holder.photoView = (ImageView) view.findViewById(2131362305);
        holder.energyView = (TextView) view.findViewById(2131362982);
        return holder;
    }
}
