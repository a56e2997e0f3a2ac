package app.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.model.DayList;
import com.talnotec.karate.workout.model.ExerciseRef;

import java.util.ArrayList;

import callback.ActivityCallback;
import expandable.ExpandableAdapter;
import expandable.ExpandableManager;
import expandable.PositionTranslator;
import plan.ProgramList;
import positions.WrapperPositions;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import app.ui.PickerDialogFragment;

/**
 * Click and move handling for an editable list of days, each holding exercises, addressed by group
 * and child index.
 */
public final class WorkoutEditAdapter extends RecyclerAdapter implements View.OnClickListener {

    public ArrayList items;

    public ExpandableManager moveController;

    public ProgramList dataSource;

    public boolean editing;

    public ActivityCallback listener;

    public CustomMyWorkoutActivity activity;

    @Override
    public int getItemCount() {
        // Always reports zero items and view type 0; rows come from the expandable wrapper, not
        // this adapter.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are created elsewhere, so reaching this method throws.
        throw new IllegalStateException("This method should not be called");
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
    }

    @Override
    public long getItemId(int position) {

        // Always -1, meaning no stable ids are offered.
        return -1;
    }

    @Override
    public void onClick(View v) {

        RecyclerView host = com.bumptech.glide.d_2.q(v);
        // Position of the row containing the clicked view; NO_POSITION while the row is detached
        // or pending layout.
        int w = host.K(host.findContainingItemView(v)).getAdapterPosition();
        if (w == RecyclerView.NO_POSITION) {
            return;
        }

        // Maps the host adapter's position back to this adapter's position before translating to
        // group and child.
        w = WrapperPositions.unwrap(w, null, host.getAdapter(), this);

        // Packed position: group in the lower 32 bits, child in the upper 32 bits
        ExpandableAdapter s = moveController.adapter;
        // With no expandable adapter attached, c is -1, so p and q both become -1.
        long c = s == null ? -1 : s.translator.getPackedPosition(w);
        int p = (int) c;
        // Unsigned shift keeps the child bits; for example c = (3L << 32) | 2 gives p = 2, q = 3.
        int q = (int) (c >>> 32);

        int id = v.getId();
        ProgramList dataSource = this.dataSource;
        switch (id) {
            case R.id.btSearch:
                ActivityCallback listener = this.listener;
                if (listener != null) {
                    CustomMyWorkoutActivity workoutActivity = (CustomMyWorkoutActivity) listener.host;
                    // The group is saved on the activity so the result of request 1212 knows which
                    // day to add to.
                    workoutActivity.addGroupPosition = p;
                    Intent intent = new Intent(workoutActivity, SelectExerciseActivity.class);
                    intent.putExtras(workoutActivity.exerciseExtras);
                    workoutActivity.startActivityForResult(intent, 1212);
                }
                break;

            case R.id.btEdit:
                // Edit is ignored while editing is set.
                if (editing) {
                    break;
                }
                listener = this.listener;
                if (listener != null) {
                    CustomMyWorkoutActivity workoutActivity = (CustomMyWorkoutActivity) listener.host;
                    // Group and child are stored before the dialog opens so the edited action can
                    // be written back to the same slot.
                    ExerciseRef action = workoutActivity.workoutPlan.getExercise(p, q);
                    workoutActivity.editGroupPosition = p;
                    workoutActivity.editChildPosition = q;
                    PickerDialogFragment dialog = new PickerDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ACTION", action);
                    dialog.setArguments(bundle);
                    dialog.show(workoutActivity.getSupportFragmentManager(), "ACTION_EDITOR");
                }
                break;

            case R.id.btDelete:
                ((DayList) dataSource.days.get(p)).exercises.remove(q);
                ExpandableAdapter expandableAdapter = moveController.adapter;
                PositionTranslator translator = expandableAdapter.translator;
                // Packs child high and group low; the mask stops a negative p from filling the
                // high bits.
                int flatPosition = translator.getFlatPosition((long) q << 32 | p & 0xffffffffL);
                translator.removeChild(p, q);
                // -1 means the row has no flat position, so nothing is announced to the view.
                if (flatPosition != -1) {
                    expandableAdapter.observable.notifyItemRangeRemoved(flatPosition, 1);
                }
                break;

            case R.id.btReplace:
                listener = this.listener;
                if (listener != null) {
                    // exerciseIndex picks the entry in the activity's exercise list shown in the
                    // detail screen.
                    int exerciseIndex = dataSource.getExercise(p, q).exerciseIndex;
                    CustomMyWorkoutActivity workoutActivity = (CustomMyWorkoutActivity) listener.host;
                    Intent intent = new Intent(workoutActivity, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ExerciseObject", (Parcelable) workoutActivity.exercises.get(exerciseIndex));
                    intent.putExtras(bundle);
                    workoutActivity.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Moves one exercise within or between days; data only, no view notification.
     */
    public void moveItem(int fromGroup, int fromChild, int toGroup, int toChild) {

        ProgramList dataSource = this.dataSource;
        // A move onto the same slot does nothing.
        if (fromGroup == toGroup && fromChild == toChild) {
            return;
        }

        DayList fromGroup2 = (DayList) dataSource.days.get(fromGroup);
        DayList toGroup2 = (DayList) dataSource.days.get(toGroup);

        // Removal comes before insertion, so toChild is an index in the list after the child is
        // taken out.
        ExerciseRef child = fromGroup2.exercises.remove(fromChild);
        if (toGroup != fromGroup) {
            // Crossing days gives the child a fresh id from the target day and advances its
            // counter.
            child.id = toGroup2.nextId++;
        }
        toGroup2.exercises.add(toChild, child);
    }
}
