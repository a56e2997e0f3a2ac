/*
 * Holder for a shopping item row that flips a stored purchased flag when its checkbox is clicked.
 * The flag key combines the row position with the list's count. After the write, the checkbox is
 * set again from the stored value.
 */
package app.exercise.video;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.FoodEntryAdapter;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.CountedStringList;

import storage.AdHelper;

public final class ShopItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckBox purchaseCheckBox;
    public final FoodEntryAdapter adapter;

    public ShopItemViewHolder(FoodEntryAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        this.purchaseCheckBox = (CheckBox) v.findViewById(R.id.purchased_check);
        // The holder itself handles clicks, so onClick below must check which view fired.
        this.purchaseCheckBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        FoodEntryAdapter adapter = this.adapter;
        // -1 means the row has no adapter position, for example while it is being removed, so the
        // click is ignored.
        if (this.getAdapterPosition() != -1) {
            if (v.getId() == R.id.purchased_check) {
                // Each category owns a block of 100 item keys
                int position = getAdapterPosition() + ((CountedStringList) adapter.data).count * 100;
                // Example: row 3 of a list whose count is 2 gives position 203 and the key
                // SHOPPING_OK_203.
                AdHelper prefsHelper = ((DietFragment) adapter.host).prefsHelper;
                // The new state is the inverse of the stored value, not of the checkbox's current
                // state.
                boolean purchased = !prefsHelper.isPurchased(position);
                String key = "SHOPPING_OK_" + position;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHelper.editor;
                editor.putBoolean(key, purchased);
                editor.commit();
                // The checkbox is set from storage so it shows what was actually saved.
                this.purchaseCheckBox.setChecked(((DietFragment) adapter.host).prefsHelper.isPurchased(position));
            }
        }
    }
}
