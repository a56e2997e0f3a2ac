/*
 * Shared base for the draggable, expandable exercise rows in the workout editor. It looks up the
 * edit button by id and keeps the expand state in one ExpandableItemState. The three expandable
 * overrides read and write the flags of that same object, so the flags and the returned state
 * always agree.
 */
package app.ui.adapter;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.talnotec.karate.workout.R;

public abstract class BaseExerciseHolder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {

    public final View editButton;

    /**
     * Set by WorkoutEditAdapter on each bind: the day index for group rows and the exercise index
     * within its day for child rows.
     */
    public int position;

    public final ExpandableItemState touchState = new ExpandableItemState();

    public BaseExerciseHolder(View view) {
        super(view);

        editButton = view.findViewById(R.id.btEdit);

    }

    @Override
    public void setExpandStateFlags(int flags) {
        touchState.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return touchState.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return touchState;
    }
}
