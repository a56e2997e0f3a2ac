/*
 * Toggles one search result by reading its checked flag from the adapter at click time. A checked
 * result calls unpickFood, and an unchecked one shows the row's loading mark and calls loadFood
 * with false. For this list kind, the adapter's items field holds the FoodListFragment and its
 * context field holds the boolean flags.
 */
package app.food.ui;

import android.view.View;

import com.talnotec.karate.workout.platform.model.CompactFood;

/**
 * The pick toggle of a search result: picking fetches the whole food (a loading mark shows until
 * it arrives), unpicking takes it out of the picked foods.
 */
public final class CompactFoodClickListener implements View.OnClickListener {
    public final FoodContentAdapter adapter;
    public final int position;
    public final CompactFood food;
    public final FoodViewHolder2 holder;

    public CompactFoodClickListener(FoodContentAdapter adapter, int position, CompactFood food, FoodViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.food = food;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        FoodListFragment fragment = (FoodListFragment) adapter.items;
        if (((boolean[]) adapter.context)[position]) {
            fragment.unpickFood(food.getId());
        } else {
            holder.loadingView.setVisibility(View.VISIBLE);
            fragment.loadFood(food.getId(), false);
        }
    }
}
