/*
 * Drives the editable workout plan, shown as expandable days (groups) that hold exercises
 * (children), all read from and written to dataSource.days. Exercises can be dragged within a day
 * or to another day, while days can neither be dragged nor receive a day drop; onMoveChildItem
 * applies each move to the lists through moveItem. The editing flag, true between child drag start
 * and finish, makes edit taps do nothing. Button taps reach onClick, which maps the view to a day
 * and exercise index through moveController, then adds, edits, deletes or shows details through
 * the owning activity. dataSource, moveController and activity must all be set before rows are
 * bound.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.model.DayPlan;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ExerciseRef;

import java.util.ArrayList;

import plan.ProgramList;
import app.ui.PickerDialogFragment;

public final class WorkoutEditAdapter extends AbstractExpandableItemAdapter<CompactExerciseHolder, ExpandedExerciseHolder>
        implements ExpandableDraggableItemAdapter<CompactExerciseHolder, ExpandedExerciseHolder>, View.OnClickListener {

    public ArrayList items;

    /**
     * Maps flat adapter positions to day and exercise indices, and is told about removals so the
     * expandable list stays in step with the data.
     */
    public RecyclerViewExpandableItemManager moveController;

    public ProgramList dataSource;

    /**
     * True only between onChildDragStarted and onChildDragFinished.
     */
    public boolean editing;

    public CustomMyWorkoutActivity activity;

    @Override
    public void onClick(View v) {

        // The tapped button is traced back to the holder of its row; that holder's position is in
        // the outermost wrapped adapter's space, so it is unwrapped into this adapter's space
        // before any lookup.
        RecyclerView host = RecyclerViewAdapterUtils.getParentRecyclerView(v);
        int w = host.getChildViewHolder(host.findContainingItemView(v)).getAdapterPosition();
        if (w == RecyclerView.NO_POSITION) {
            return;
        }

        w = WrapperAdapterUtils.unwrapPosition(host.getAdapter(), this, w);

        // Packed position: group in the lower 32 bits, child in the upper 32 bits
        // With no expandable adapter attached, c is -1, so p and q both become -1.
        long c = moveController.getExpandablePosition(w);
        int p = (int) c;
        int q = (int) (c >>> 32);

        int id = v.getId();
        ProgramList dataSource = this.dataSource;
        switch (id) {
            // Add stores the day index on the activity, then starts the exercise picker for a
            // result with request code 1212; the activity's result handling has to match that
            // code.
            case R.id.btSearch:
                CustomMyWorkoutActivity listener = this.activity;
                if (listener != null) {
                    CustomMyWorkoutActivity workoutActivity = listener;
                    workoutActivity.addGroupPosition = p;
                    Intent intent = new Intent(workoutActivity, SelectExerciseActivity.class);
                    intent.putExtras(workoutActivity.exerciseExtras);
                    workoutActivity.startActivityForResult(intent, 1212);
                }
                break;

            case R.id.btEdit:
                // Ignored while an exercise is being dragged.
                if (editing) {
                    break;
                }
                listener = this.activity;
                if (listener != null) {
                    CustomMyWorkoutActivity workoutActivity = listener;
                    // Edit reads the ExerciseRef through the activity's programList and records
                    // both indices on the activity, then opens the picker dialog with the ref
                    // under ACTION.
                    ExerciseRef action = workoutActivity.programList.getExercise(p, q);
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
                ((DayPlan) dataSource.days.get(p)).exercises.remove(q);
                moveController.notifyChildItemRemoved(p, q);
                moveController.notifyGroupItemChanged(p);
                break;

            case R.id.btReplace:
                listener = this.activity;
                if (listener != null) {
                    // The action id picks the entry in the activity's exercises by id shown in the
                    // detail screen.
                    int exerciseIndex = dataSource.getExercise(p, q).actionId;
                    CustomMyWorkoutActivity workoutActivity = listener;
                    Intent intent = new Intent(workoutActivity, ExerciseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The actionId is used directly as an index into activity.exercises, so it
                    // must be in range; only the matched Exercise is passed, as a Parcelable under
                    // ExerciseObject.
                    bundle.putParcelable("ExerciseObject", (Parcelable) workoutActivity.exercises.get(exerciseIndex));
                    intent.putExtras(bundle);
                    workoutActivity.startActivity(intent);
                }
                break;
        }
    }

    public void moveItem(int fromGroup, int fromChild, int toGroup, int toChild) {

        ProgramList dataSource = this.dataSource;
        // Dropping an exercise back onto its own slot changes nothing.
        if (fromGroup == toGroup && fromChild == toChild) {
            return;
        }

        DayPlan fromGroup2 = (DayPlan) dataSource.days.get(fromGroup);
        DayPlan toGroup2 = (DayPlan) dataSource.days.get(toGroup);

        // The remove runs before the add, so within one day toChild indexes the already shortened
        // list; for example, moving child 0 to 2 in [A, B, C] gives [B, C, A].
        ExerciseRef child = fromGroup2.exercises.remove(fromChild);
        // Only a move to another day assigns a new position, taken from the target day's
        // exerciseCount, which then goes up by one; for example, with exerciseCount 4 the moved
        // exercise gets 4 and the counter becomes 5. A move within the same day keeps the old
        // position.
        if (toGroup != fromGroup) {
            child.position = toGroup2.exerciseCount++;
        }
        toGroup2.exercises.add(toChild, child);
    }

    @Override
    public int getGroupCount() {
        return dataSource.days.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return dataSource.days.get(groupPosition).exercises.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // A day's id is its index; days never move, and deletes only remove exercises.
        return groupPosition;
    }

    /**
     * The exercise's position in its day, given when it was added, stays its id while it moves.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is read from the ExerciseRef's position field, which moveItem rewrites when
        // an exercise moves to another day.
        return dataSource.getExercise(groupPosition, childPosition).position;
    }

    @Override
    public CompactExerciseHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_workout_day_item, parent, false);
        CompactExerciseHolder holder = new CompactExerciseHolder(v);
        holder.titleText = v.findViewById(R.id.title);
        holder.subtitleText = v.findViewById(R.id.timeView);
        holder.iconView = v.findViewById(R.id.img_exercise);
        // On a day row, only the search button is wired to onClick.
        v.findViewById(R.id.btSearch).setOnClickListener(this);
        return holder;
    }

    @Override
    public ExpandedExerciseHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_workout_exercise_item, parent, false);
        ExpandedExerciseHolder holder = new ExpandedExerciseHolder(v);
        holder.titleText = v.findViewById(R.id.title);
        holder.subtitleText = v.findViewById(R.id.timeView);
        holder.imageView = v.findViewById(R.id.img_exercise);
        holder.badgeView = v.findViewById(R.id.btReplace);
        // Edit, replace (badgeView) and delete all share onClick, which tells them apart by view
        // id.
        holder.editButton.setOnClickListener(this);
        holder.badgeView.setOnClickListener(this);
        v.findViewById(R.id.btDelete).setOnClickListener(this);
        return holder;
    }

    /**
     * A day without exercises is a rest day.
     */
    @Override
    public void onBindGroupViewHolder(CompactExerciseHolder holder, int groupPosition, int viewType) {
        int count = getChildCount(groupPosition);
        // Stores the day index on the holder.
        holder.position = groupPosition;
        // Days are numbered from 1, so group 0 is labelled with the day text followed by 1.
        holder.titleText.setText(activity.getString(R.string.txt_day) + " " + (groupPosition + 1));
        // For example, 3 exercises show 3 followed by the exercise label.
        holder.subtitleText.setText(count == 0 ? activity.getString(R.string.txt_rest_day) : count + " " + activity.getString(R.string.txt_exercise));
    }

    @Override
    public void onBindChildViewHolder(ExpandedExerciseHolder holder, int groupPosition, int childPosition, int viewType) {
        ExerciseRef ref = dataSource.getExercise(groupPosition, childPosition);
        // The actionId indexes activity.exercises directly, the same lookup the replace button
        // uses.
        Exercise exercise = (Exercise) activity.exercises.get(ref.actionId);
        holder.position = childPosition;
        holder.titleText.setText(exercise.description);
        // A unit containing s shows the ref's time as seconds, for example 30 s; any other unit
        // shows it as a count, for example x12.
        holder.subtitleText.setText(exercise.unit.contains("s") ? ref.time + " s" : "x" + ref.time);
        // The image comes from the bundled assets at exercises/ followed by the exercise name and
        // .jpg.
        Glide.with(activity).load(Uri.parse("file:///android_asset/exercises/" + exercise.name + ".jpg")).into(holder.imageView);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(CompactExerciseHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Every day may expand or collapse, whatever the touch point.
        return true;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(CompactExerciseHolder holder, int groupPosition, int x, int y) {
        // Days can never start a drag.
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(ExpandedExerciseHolder holder, int groupPosition, int childPosition, int x, int y) {
        // Any exercise row can start a drag, whatever the touch point.
        return true;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(CompactExerciseHolder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(ExpandedExerciseHolder holder, int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        moveItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        // Refuses every day drop, matching the refusal to start day drags.
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition, int dropChildPosition) {
        // An exercise may be dropped at any day and slot.
        return true;
    }

    /**
     * While an exercise is dragged, its edit button is ignored.
     */
    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
        // Blocks the edit button until the drag finishes.
        editing = true;
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
        // Clears the flag whatever the drag's result, then rebinds everything so day counts and
        // holder positions match the moved data.
        editing = false;
        notifyDataSetChanged();
    }
}
