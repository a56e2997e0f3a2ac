package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.video.DietFragment;
import app.exercise.video.ShopItemViewHolder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.CountedStringList;

/**
 * A shopping-list page's products, one check box each, ticked when the product is saved as bought.
 */
public final class FoodEntryAdapter extends RecyclerView.Adapter<ShopItemViewHolder> {
    public final Object host;
    public Object data;

    public FoodEntryAdapter(Object host, Object data) {
        this.host = host;
        this.data = data;
    }

    public final void setProduct(Object product) {
        this.data = product;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.data == null ? 0 : ((CountedStringList) this.data).items.size();
    }

    @Override
    public final ShopItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping, parent, false);
        return new ShopItemViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ShopItemViewHolder holder, int position) {
        CountedStringList product = (CountedStringList) this.data;
        holder.purchaseCheckBox.setText(product.items.get(position));
        holder.purchaseCheckBox.setChecked(((DietFragment) this.host).prefsHelper.isPurchased(position + product.count * 100));
    }
}
