/*
 * Holder for one history row; its six views are not set by the constructor, so the creator must
 * assign them before HistoryAdapter binds the row.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryItemHolder extends RecyclerView.ViewHolder {

    public TextView nameText;

    public TextView dateText;

    public TextView caloriesText;
    public TextView timeText;
    public ImageView programImage;
    public ImageView passedIcon;

    public HistoryItemHolder(View view) {
        super(view);
    }
}
