package app.ui.adapter;

import android.view.View;

import com.talnotec.karate.workout.R;

import draggable.DraggableHolder;
import expandable.ExpandableHolder;
import recycler.RecyclerHolder;
import state.HolderState;

/**
 * Shared base for exercise rows that can both expand and be dragged; subclasses add their own
 * views.
 */
public abstract class BaseExerciseHolder extends RecyclerHolder implements ExpandableHolder, DraggableHolder {

    public final View editButton;

    /**
     * Mutable slot for the row's position, set from outside this class.
     */
    public int position;

    public final HolderState touchState = new HolderState();

    public BaseExerciseHolder(View view) {
        super(view);

        editButton = view.findViewById(R.id.btEdit);

    }
}
