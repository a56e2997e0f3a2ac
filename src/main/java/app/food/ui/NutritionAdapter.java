/*
 * Keeps one NutritionInfo per row, built from LIMITS, and redraws only the row whose eaten amount
 * is set. Binding writes the row's name and amount as text and hands its NutritionInfo to the
 * stacked progress bar.
 */
package app.food.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.ProgressStackedView;
import com.talnotec.karate.workout.model.NutritionInfo;

/**
 * The nine nutrient rows of the food screens (protein, fiber, potassium, vitamin A, vitamin C,
 * calcium, iron, saturated fat, sodium), each a bar of the amount eaten against the day's
 * recommendation.
 */
public final class NutritionAdapter extends RecyclerView.Adapter<ProgressViewHolder> {
    // Recommended amount and upper limit per row, in the units the rows are shown in.
    private static final float[][] LIMITS = {{50, 100}, {28, 40}, {3500, 4700}, {700, 900}, {75, 90},
            {10, 13}, {15, 18}, {15, 20}, {1500, 2300}};
    public final String[] names;
    /**
     * Entry i matches LIMITS[i] and names[i], so names needs at least as many entries as LIMITS.
     */
    public final NutritionInfo[] values = new NutritionInfo[LIMITS.length];

    public NutritionAdapter(String[] names) {
        this.names = names;
        for (int i = 0; i < LIMITS.length; i++) {
            values[i] = new NutritionInfo(LIMITS[i][0], LIMITS[i][1]);
        }
    }

    /** Shows value as the amount eaten of row index. */
    public void setNutrientValue(float value, int index) {
        // Only the eaten amount changes and the limits stay as built; for example
        // setNutrientValue(42f, 0) updates row 0 and rebinds just that row.
        values[index].currentValue = value;
        notifyItemChanged(index);
    }

    @Override
    public int getItemCount() {
        // The row count follows LIMITS, not the length of names.
        return values.length;
    }

    @Override
    public ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrition, parent, false);
        ProgressViewHolder holder = new ProgressViewHolder(view);
        holder.titleText = view.findViewById(R.id.txt_nutrient);
        holder.progressView = view.findViewById(R.id.progress_nutrient);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        // The amount is shown to one decimal, so a name "Protein" with 42 shows "Protein 42.0".
        holder.titleText.setText(String.format("%s %.1f", names[position], values[position].currentValue));
        holder.progressView.setNutritionData(values[position]);
    }
}
