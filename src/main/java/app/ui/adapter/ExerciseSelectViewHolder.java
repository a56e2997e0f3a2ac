package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.SwitchClickListener;

import n1.d0_2;

/**
 * Holder for a selectable exercise row; looks up its views once at creation.
 */
public final class ExerciseSelectViewHolder extends d0_2 {
    public final View itemClickArea;
    public final View lockView;
    public final CheckBox selectBox;
    public final TextView categoryText;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ImageView thumbnail;
    public final SelectableExerciseAdapter adapter;

    public ExerciseSelectViewHolder(SelectableExerciseAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = (ImageView) itemView.findViewById(2131362277);
        this.nameText = (TextView) itemView.findViewById(2131362958);
        this.descriptionText = (TextView) itemView.findViewById(2131362917);
        this.categoryText = (TextView) itemView.findViewById(2131363009);
        this.selectBox = (CheckBox) itemView.findViewById(2131362005);
        this.lockView = itemView.findViewById(2131362372);
        this.itemClickArea = itemView.findViewById(2131362056);

        // The description is always visible in this row layout.
        this.descriptionText.setVisibility(View.VISIBLE);
        // The badge is looked up but not stored; its click listener is set once here, so it is not
        // reset per bind.
        View badge = itemView.findViewById(2131362273);
        badge.setOnClickListener(new SwitchClickListener(this, 19));
    }
}
