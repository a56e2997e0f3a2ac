/*
 * Holds a progress view and a title for a recycler row. The constructor leaves both null, so
 * whoever creates the holder must set them.
 */
package app.food.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.customui.ProgressStackedView;

public final class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressStackedView progressView;
    public TextView titleText;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
