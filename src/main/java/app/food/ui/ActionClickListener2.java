package app.food.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import app.list.adapter.FoodEntryAdapter;
import com.talnotec.karate.workout.activity.ui.food.FoodDetailActivity;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.platform.model.Food;

public final class ActionClickListener2 implements View.OnClickListener {

    public final int type;

    public final Object owner;

    public final int position;

    public final Object item;

    /**
     * General form. The owner cast in onClick depends on type: 0 for ContentAdapter, 1 for
     * FoodEntryAdapter.
     */
    public ActionClickListener2(RecyclerView.Adapter adapter, int position, Object item, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.type;
        Object obj = this.item;
        int index = this.position;
        Object obj2 = this.owner;
        switch (action) {
            case 0:
                FoodContentAdapter contentAdapter = (FoodContentAdapter) obj2;
                boolean[] checkedStates = (boolean[]) contentAdapter.state;
                // Toggles the checked state at index, reports the change to the listener, then
                // refreshes only that row. index must lie within checkedStates.
                if (!checkedStates[index]) {
                    checkedStates[index] = true;
                    ((FoodCallback) contentAdapter.context).addFood((Food) obj);
                } else {
                    checkedStates[index] = false;
                    ((FoodCallback) contentAdapter.context).removeFood((Food) obj);
                }
                contentAdapter.notifyItemChanged(index);
                return;
            case 1:
                LogMealActivity logMealActivity = (LogMealActivity) ((FoodEntryAdapter) obj2).host;
                Intent intent2 = new Intent(logMealActivity, FoodDetailActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("FOOD_ITEM", new Gson().toJson((Food) obj));
                // The edited row is recorded before launch so the result for request 1111 can be
                // applied to the same position.
                logMealActivity.editPosition = index;
                // OPTION 3 tells FoodDetailActivity it was opened to edit an existing entry.
                bundle2.putInt("OPTION", 3);
                intent2.putExtras(bundle2);
                logMealActivity.startActivityForResult(intent2, 1111);
                return;
        }
    }
}
