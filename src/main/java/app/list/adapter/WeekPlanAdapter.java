package app.list.adapter;

import app.ui.adapter.WorkoutItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;

/**
 * Shows a plan as rows of weeks, seven day cells a row, marked against the current day.
 */
public final class WeekPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public WeekActivity activity;
    public Object programs;
    public Object fragment;
    public int totalDays;
    public int currentDay;

    @Override
    public final int getItemCount() {
        // Weeks rounded up; e.g. 30 days gives 4 + 1 = 5 rows, 28 days gives exactly 4.
        return (this.totalDays / 7) + (this.totalDays % 7 == 0 ? 0 : 1);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each row shows one week of seven days
        WorkoutItemHolder workoutItemHolder = (WorkoutItemHolder) holder;
        if (i != -1) {
            int firstDay = i * 7;
            // A week is marked reached when its first day is at most one past the current
            // day.
            if (firstDay <= this.currentDay + 1) {
                workoutItemHolder.moveIcon.setImageResource(2131231180);
                workoutItemHolder.dragHandle.setBackgroundColor(this.context.getResources().getColor(2131099874));
            } else {
                workoutItemHolder.moveIcon.setImageResource(2131231181);
                workoutItemHolder.dragHandle.setBackgroundColor(this.context.getResources().getColor(2131099698));
            }
            // programs and fragment hold matching arrays of text and line view ids for the
            // seven day slots; the loop stops at the shorter one.
            for (int slot = 0; slot < ((int[]) this.programs).length && slot < ((int[]) this.fragment).length; slot++) {
                int nextSlot = slot + 1;
                // Days are numbered from 1; e.g. row 2, slot 0 is day 15.
                int day = firstDay + nextSlot;
                TextView dayText = (TextView) workoutItemHolder.itemView.findViewById(((int[]) this.programs)[slot]);
                View dayLine = workoutItemHolder.itemView.findViewById(((int[]) this.fragment)[slot]);
                if (day < this.currentDay + 1) {
                    dayText.setText("");
                    dayText.setBackgroundResource(2131231188);
                    dayLine.setBackgroundColor(this.context.getResources().getColor(2131099874));
                } else if (day == this.currentDay + 1) {
                    dayText.setBackgroundResource(2131231187);
                    dayLine.setBackgroundColor(this.context.getResources().getColor(2131099698));
                } else {
                    dayText.setBackgroundResource(2131231189);
                    dayLine.setBackgroundColor(this.context.getResources().getColor(2131099698));
                }
                // Days past the plan's end are hidden in the last, partial week.
                if (day > this.totalDays) {
                    dayText.setVisibility(4);
                    dayLine.setVisibility(4);
                }
                if (day == this.totalDays) {
                    // When the plan ends mid-week the trailing line and thumbnail are
                    // hidden; the drag handle is hidden on the final day either way.
                    if (this.totalDays % 7 != 0) {
                        dayLine.setVisibility(4);
                        workoutItemHolder.thumbnail.setVisibility(4);
                    }
                    workoutItemHolder.dragHandle.setVisibility(4);
                }
            }
            workoutItemHolder.titleText.setText(this.context.getString(2132017884) + " " + (i + 1));
            return;
        }
        return;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558741, null);
        return new WorkoutItemHolder(this, inflate);
    }
}
