/*
 * Looks up, once at construction, the six child views a program card binds: thumbnail, title,
 * description, detail, badge and container. A field is null when the inflated layout lacks that
 * id, so ProgramAdapter checks detail, description and container before use.
 */
package app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WorkoutViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView detailText;
    public final ImageView badgeView;
    public final LinearLayout container;

    public WorkoutViewHolder(View view) {
        super(view);
        this.thumbnail = view.findViewById(2131362302);
        this.titleText = view.findViewById(2131362974);
        this.descriptionText = view.findViewById(2131362973);
        this.detailText = view.findViewById(2131363011);
        this.badgeView = view.findViewById(2131362236);
        this.container = view.findViewById(2131362363);
    }
}
