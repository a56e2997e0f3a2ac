/*
 * Holds the views of one selectable exercise row and handles its badge tap. The constructor looks
 * up the views once and wires the badge to openDetail. openDetail reads the adapter's list at the
 * holder's current position. For a locked exercise (sets == 1) and a non-premium user it shows a
 * toast and starts PremiumActivity for result 1111; otherwise it opens ExerciseDetailActivity with
 * the exercise.
 */
package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.model.Exercise;

public final class ExerciseSelectViewHolder extends RecyclerView.ViewHolder {
    public final View itemClickArea;
    public final View lockView;
    public final CheckBox selectBox;
    public final TextView categoryText;
    public final TextView descriptionText;
    public final TextView nameText;
    public final ImageView thumbnail;
    /**
     * The adapter supplies the list, the activities and the premium check, all read again on each
     * tap.
     */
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

        this.descriptionText.setVisibility(View.VISIBLE);
        View badge = itemView.findViewById(2131362273);
        // The listener is set once per holder; the exercise is resolved at tap time, so a reused
        // holder opens the right one.
        badge.setOnClickListener(v -> openDetail());
    }

    public final void openDetail() {
                int position = getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an
                // item; the tap is then ignored.
                if (position != -1) {
                    SelectableExerciseAdapter data = adapter;
                    Exercise exercise = (Exercise) data.exercises.get(position);
                    SelectExerciseActivity parent = data.parentActivity;
                    // The toast shows even when parent is null, but both screens need parent to
                    // start.
                    if (exercise.sets == 1 && !data.progressRepo.isPremium()) {
                        Toast.makeText(data.activity, "Please join premium member!", 0).show();
                        if (parent != null) {
                            Intent intent14 = new Intent(parent, PremiumActivity.class);
                            parent.startActivityForResult(intent14, 1111);
                        }
                    } else if (parent != null) {
                        Intent intent15 = new Intent(parent, ExerciseDetailActivity.class);
                        android.os.Bundle bundle9 = new Bundle();
                        bundle9.putParcelable("ExerciseObject", exercise);
                        intent15.putExtras(bundle9);
                        parent.startActivity(intent15);
                    }
                }
    }
}
