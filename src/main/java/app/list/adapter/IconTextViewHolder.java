/*
 * Holds the icon and label views of one row; both start null and are set by whoever creates the
 * holder.
 */
package app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView labelView;

    public IconTextViewHolder(View view) {
        super(view);
    }
}
