package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * Holder for one history row; fields are filled after construction.
 */
public final class HistoryItemHolder extends RecyclerHolder {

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
