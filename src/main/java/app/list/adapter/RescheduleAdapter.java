/*
 * Shows two exercise plans side by side. Both getItemCount and binding read currentPlan, newPlan
 * and items directly, so all three must be set before the list is laid out. Each side looks up its
 * exercise by action id and formats the stored time through that exercise, and a side with no
 * entry at a row is blanked.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.reschedule.ProgramViewHolder;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ExerciseRef;

import java.util.List;
import java.util.Map;

/**
 * The reschedule comparison (ContentAdapter's kind 5): one row per session exercise, the current
 * plan's (currentPlan) on the left and the new plan's (newPlan) on the right; items maps action ids to
 * exercises.
 */
public final class RescheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    public List<ExerciseRef> newPlan;
    /**
     * Every actionId in either plan needs an entry here, since the looked-up exercise is
     * dereferenced at once.
     */
    public Map<Integer, Exercise> items;
    public List<ExerciseRef> currentPlan;

    public RescheduleAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The rows show two columns side by side, so the row count is the longer of the two lists;
     * e.g. sizes 4 and 6 give 6 rows.
     */
    @Override
    public final int getItemCount() {
                List list = this.currentPlan;
                List list2 = this.newPlan;
                return Math.max(list.size(), list2.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                // Each row pairs the currentPlan entry (left) with the newPlan entry (right).
                // Entries refer to exercises by action id in items; a missing side is blanked so
                // recycled rows don't show old text.
                ProgramViewHolder programViewHolder = (ProgramViewHolder) holder;
                List list = this.currentPlan;
                List list2 = this.newPlan;
                Map exercises = this.items;
                // With 4 entries in currentPlan and 6 in newPlan, rows 4 and 5 blank the left
                // texts and fill only the right ones.
                if (i < list.size()) {
                    ExerciseRef exerciseRef = (ExerciseRef) list.get(i);
                    Exercise exercise = (Exercise) exercises.get(exerciseRef.actionId);
                    programViewHolder.titleText.setText(exercise.name);
                    programViewHolder.detailText.setText(exercise.formatValue(exerciseRef.time));
                } else {
                    programViewHolder.titleText.setText("");
                    programViewHolder.detailText.setText("");
                }
                if (i < list2.size()) {
                    ExerciseRef exerciseRef2 = (ExerciseRef) list2.get(i);
                    Exercise exercise2 = (Exercise) exercises.get(exerciseRef2.actionId);
                    programViewHolder.subtitleText.setText(exercise2.name);
                    programViewHolder.valueText.setText(exercise2.formatValue(exerciseRef2.time));
                    // Returning here means the right side below is blanked only when newPlan has
                    // no entry at this row.
                    return;
                }
                programViewHolder.subtitleText.setText("");
                programViewHolder.valueText.setText("");
                return;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // Inflated with the parent but not attached, so the row takes the list's layout
                // params. The four text views are looked up by resource id: titleText and
                // detailText form the left column, and subtitleText and valueText form the right.
                View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reschedule_compare_item, viewGroup, false);
                ProgramViewHolder programViewHolder = new ProgramViewHolder(rowView);
                programViewHolder.titleText = rowView.findViewById(2131362912);
                programViewHolder.subtitleText = rowView.findViewById(2131362913);
                programViewHolder.detailText = rowView.findViewById(2131362914);
                programViewHolder.valueText = rowView.findViewById(2131362915);
                return programViewHolder;
    }
}
