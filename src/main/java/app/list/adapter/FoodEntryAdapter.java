/*
 * Works in one of three modes fixed by the host's type. A LogMealActivity host shows a List of
 * Food, a ReminderFragment host shows a List of Reminder, and any other host is treated as a
 * DietFragment showing a CountedStringList. The item count, the inflated layout and the cast of
 * data all follow that choice, and binding dispatches on the holder's class. Row listeners receive
 * this adapter together with the row's item and, for foods, its position, so they can act back on
 * the list.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.video.DietFragment;
import app.exercise.video.ReminderItemClickListener;
import app.exercise.video.ReminderSwitchListener;
import app.exercise.video.ReminderViewHolder;
import app.food.ui.ActionClickListener2;
import app.food.ui.AdjustScaleClickListener;
import app.food.ui.FoodItemViewHolder;
import app.food.ui.IncrementScaleClickListener;
import app.food.ui.RemoveFoodLongClickListener;
import app.exercise.video.ShopItemViewHolder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.LogMealActivity;
import com.talnotec.karate.workout.fragment.ReminderFragment;
import com.talnotec.karate.workout.model.CountedStringList;
import com.talnotec.karate.workout.model.Reminder;
import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

/**
 * A shopping-list page's products, one check box each, ticked when the product is saved as bought;
 * for a LogMealActivity host, the meal's foods (a list of Food) with their portions; for a
 * ReminderFragment host, its reminders (a list of Reminder), one row each.
 */
public final class FoodEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object host;
    /**
     * Replaced as a whole by setProduct; its runtime type must match the host's mode, because
     * every read casts it.
     */
    public Object data;

    public FoodEntryAdapter(Object host, Object data) {
        this.host = host;
        this.data = data;
    }

    public FoodEntryAdapter(LogMealActivity host) {
        this(host, new ArrayList<Food>());
    }

    public FoodEntryAdapter(ReminderFragment host) {
        this(host, new ArrayList<Reminder>());
    }

    /**
     * Swaps in a new list or page and redraws every row, since old and new contents are not
     * compared.
     */
    public final void setProduct(Object product) {
        this.data = product;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (this.host instanceof LogMealActivity || this.host instanceof ReminderFragment) {
            return ((List) this.data).size();
        }
        // A shopping page with no data yet shows no rows.
        return this.data == null ? 0 : ((CountedStringList) this.data).items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the host, so all rows of one adapter share it.
        if (this.host instanceof LogMealActivity) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_entry, parent, false);
            FoodItemViewHolder holder = new FoodItemViewHolder(row);
            holder.rowView = row;
            holder.nameView = row.findViewById(R.id.txt_food_name);
            holder.detailView = row.findViewById(R.id.txt_food_detail);
            holder.imageView = row.findViewById(R.id.img_food_less);
            holder.iconView = row.findViewById(R.id.img_food_more);
            return holder;
        }
        if (this.host instanceof ReminderFragment) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false);
            ReminderViewHolder holder = new ReminderViewHolder(row);
            holder.iconView = row.findViewById(R.id.img_delete_reminder);
            holder.titleView = row.findViewById(R.id.txt_reminder_title);
            holder.timeView = row.findViewById(R.id.txt_reminder_time);
            holder.daysView = row.findViewById(R.id.txt_reminder_days);
            holder.enabledSwitch = row.findViewById(R.id.switch_reminder);
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new ShopItemViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof FoodItemViewHolder) {
            bindFood((FoodItemViewHolder) viewHolder, position, (Food) ((List) this.data).get(position));
            return;
        }
        if (viewHolder instanceof ReminderViewHolder) {
            bindReminder((ReminderViewHolder) viewHolder, (Reminder) ((List) this.data).get(position));
            return;
        }
        ShopItemViewHolder holder = (ShopItemViewHolder) viewHolder;
        CountedStringList product = (CountedStringList) this.data;
        holder.purchaseCheckBox.setText(product.items.get(position));
        // Each page's purchases are stored under its count times 100 plus the row; for example,
        // row 3 of page 2 reads key 203. This keeps pages apart while a page has fewer than 100
        // items.
        holder.purchaseCheckBox.setChecked(((DietFragment) this.host).prefsHelper.isPurchased(position + product.count * 100));
    }

    /**
     * A food of the meal: its calories at its portion; minus and plus change the portion by half a
     * serving, a tap opens its detail, a long press removes it.
     */
    private void bindFood(FoodItemViewHolder holder, int position, Food food) {
        // Only the first serving is read, so a food needs at least one serving.
        Serving serving = food.getServings().get(0);
        holder.nameView.setText(food.getName());
        // Calories are the serving's calories times the portion; for example, 120 Cal at scale 1.5
        // shows "180 Cal | 1.5 x" followed by the serving description.
        holder.detailView.setText(String.format("%.0f Cal | %.1f x %s", serving.getCalories().floatValue() * food.scale, food.scale, serving.getServingDescription()));
        holder.imageView.setOnClickListener(new AdjustScaleClickListener(this, food.scale, position, food));
        holder.iconView.setOnClickListener(new IncrementScaleClickListener(this, position, food.scale));
        holder.rowView.setOnClickListener(new ActionClickListener2(this, position, food, 1));
        holder.rowView.setOnLongClickListener(new RemoveFoodLongClickListener(this, food));
    }

    /**
     * A reminder row: its time, its repeat days (bit i is the i-th short day name), the on/off switch,
     * the row opening the repeat-days dialog and the bin asking before deleting.
     */
    private void bindReminder(ReminderViewHolder holder, Reminder reminder) {
        ReminderFragment fragment = (ReminderFragment) this.host;
        holder.timeView.setText(reminder.time);
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Bit i of repeat marks day i, and only the low seven bits are read; for example,
            // repeat 5 (binary 101) lists dayNames[0] and dayNames[2], joined by ", ".
            if (((reminder.repeat >> i) & 1) == 1) {
                // The separator is added only after a day name is already written, so the text
                // never starts with a comma.
                days.append(days.length() == 0 ? "" : ", ").append(fragment.dayNames[i]);
            }
        }
        holder.daysView.setText(days);
        // The listener is removed before setChecked. Otherwise, restoring a recycled row's state
        // would fire the previous reminder's listener and save a change the user never made.
        holder.enabledSwitch.setOnCheckedChangeListener(null);
        // Only an active value of 1 turns the switch on.
        holder.enabledSwitch.setChecked(reminder.active == 1);
        holder.enabledSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, reminder));
        holder.itemView.setOnClickListener(new ReminderItemClickListener(this, reminder, 0));
        holder.iconView.setOnClickListener(new ReminderItemClickListener(this, reminder, 1));
    }
}
