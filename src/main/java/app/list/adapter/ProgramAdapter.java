/*
 * Runs in one of two modes, set by the constructor. Mode 0 shows ProgramObject cards from an
 * ArrayList: each card gets a title, premium badge, detail and description text, a thumbnail
 * loaded with Glide, and a click that opens the program in an ExploreFragment. Mode 1 shows one
 * row per week of a plan, drawing each day slot as done, current or upcoming from currentDay and
 * hiding slots past totalDays. In that mode programs and fragment hold parallel int[] arrays of
 * view ids for the day texts and day lines. onCreateViewHolder stores the parent's context, and
 * binding relies on it being stored first.
 */
package app.list.adapter;

import app.ui.adapter.WorkoutItemHolder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.explore.ExploreFragment;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

public final class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final int viewType;
    public Object host;
    public Object programs;
    public Object fragment;
    public int totalDays;
    public int currentDay;
    public WeekActivity activity;

    /**
     * Mode 0: totalDays carries the layout resource inflated for each card, and i2 (stored in
     * currentDay) is a background resource applied to each card when positive; host must be an
     * ExploreSectionAdapter.
     */
    public ProgramAdapter(ExploreSectionAdapter foodEntryAdapter, ArrayList programs, ExploreFragment fragment, int totalDays, int i2) {
        this.viewType = 0;
        this.host = foodEntryAdapter;
        this.programs = programs;
        this.fragment = fragment;
        this.totalDays = totalDays;
        this.currentDay = i2;
    }

    /**
     * Mode 1: the other fields are assigned from outside before display; programs and fragment as
     * int[] arrays of view ids, totalDays as the plan length and currentDay as the count of
     * completed days.
     */
    public ProgramAdapter() {
        this.viewType = 1;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.programs).size();
            default:
                // Ceiling division by seven: totalDays 30 gives 4 + 1 = 5 rows, 28 gives exactly
                // 4, and 0 gives none.
                return (this.totalDays / 7) + (this.totalDays % 7 == 0 ? 0 : 1);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;
                ProgramObject programObject = (ProgramObject) ((ArrayList) this.programs).get(i);
                RequestOptions options = new RequestOptions();
                options.fitCenter();
                workoutViewHolder.titleText.setText(programObject.name);
                // Premium 0 makes the badge INVISIBLE (4), which keeps its space; any other value
                // makes it VISIBLE (0).
                if (programObject.premium == 0) {
                    workoutViewHolder.badgeView.setVisibility(4);
                } else {
                    workoutViewHolder.badgeView.setVisibility(0);
                }
                TextView textView = workoutViewHolder.detailText;
                if (textView != null) {
                    // The view may be missing from the inflated layout, hence the null check;
                    // total 20 and level 2 show "20 minutes - Level 2".
                    textView.setText(programObject.total + " minutes - Level " + programObject.level);
                }
                TextView textView2 = workoutViewHolder.descriptionText;
                if (textView2 != null) {
                    textView2.setText(programObject.description);
                }
                View view = workoutViewHolder.container;
                if (view != null) {
                    // In mode 0 currentDay holds a drawable resource id; zero or less keeps the
                    // layout's own background.
                    int background = this.currentDay;
                    if (background > 0) {
                        view.setBackgroundResource(background);
                    }
                }
                // The address is the media_base_url string plus "explore/" plus the image name; on
                // failure Glide shows the bundled asset error.jpg, scaled with fitCenter.
                RequestBuilder request = Glide.with(this.context).load(Uri.parse(this.context.getString(R.string.media_base_url) + "explore/" + programObject.image));
                Uri errorUri = Uri.parse("file:///android_asset/explore/error.jpg");
                request.error(errorUri).apply(options).into(workoutViewHolder.thumbnail);
                // The lambda captures this bind's programObject, so a recycled view always opens
                // the program it now shows; a null fragment makes the tap do nothing.
                workoutViewHolder.itemView.setOnClickListener(v -> {
                    ExploreFragment hostFragment = (ExploreFragment) this.fragment;
                    if (hostFragment != null) {
                        hostFragment.openProgram(programObject);
                    }
                });
                return;
            default:
                // Each row shows one week of seven days
                WorkoutItemHolder workoutItemHolder = (WorkoutItemHolder) holder;
                // Position -1 (RecyclerView.NO_POSITION) binds nothing.
                if (i != -1) {
                    int firstDay = i * 7;
                    // A week counts as reached when its first day index is at most currentDay + 1:
                    // with currentDay 9, row 1 (firstDay 7) is reached and row 2 (firstDay 14) is
                    // not.
                    if (firstDay <= this.currentDay + 1) {
                        workoutItemHolder.moveIcon.setImageResource(2131231180);
                        workoutItemHolder.dragHandle.setBackgroundColor(this.context.getResources().getColor(2131099874));
                    } else {
                        workoutItemHolder.moveIcon.setImageResource(2131231181);
                        workoutItemHolder.dragHandle.setBackgroundColor(this.context.getResources().getColor(2131099698));
                    }
                    // Holders are recycled, so views hidden by an earlier final-day row are shown
                    // again before the loop decides.
                    workoutItemHolder.thumbnail.setVisibility(View.VISIBLE);
                    workoutItemHolder.dragHandle.setVisibility(View.VISIBLE);
                    // The loop stops at the shorter id array, so a row has at most as many slots
                    // as both arrays allow.
                    for (int slot = 0; slot < ((int[]) this.programs).length && slot < ((int[]) this.fragment).length; slot++) {
                        int nextSlot = slot + 1;
                        // Days are numbered from 1: row i, slot s gives day i*7 + s + 1, so row 1,
                        // slot 0 is day 8.
                        int day = firstDay + nextSlot;
                        TextView dayText = (TextView) workoutItemHolder.itemView.findViewById(((int[]) this.programs)[slot]);
                        View dayLine = workoutItemHolder.itemView.findViewById(((int[]) this.fragment)[slot]);
                        // With currentDay 9, days 1 to 9 get the done look with cleared text, day
                        // 10 is current and later days are upcoming.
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
                        // Slots past the plan become INVISIBLE so the row keeps its seven-slot
                        // spacing: totalDays 30 shows days 29 and 30 in row 4 and hides 31 to 35.
                        if (day > this.totalDays) {
                            dayText.setVisibility(4);
                            dayLine.setVisibility(4);
                        } else {
                            dayText.setVisibility(View.VISIBLE);
                            dayLine.setVisibility(View.VISIBLE);
                        }
                        // The last day hides the drag handle; when the plan does not end on a full
                        // week it also hides that day's line and the thumbnail.
                        if (day == this.totalDays) {
                            if (this.totalDays % 7 != 0) {
                                dayLine.setVisibility(4);
                                workoutItemHolder.thumbnail.setVisibility(4);
                            }
                            workoutItemHolder.dragHandle.setVisibility(4);
                        }
                    }
                    // The title is a string resource plus the 1-based week number, so row 0 ends
                    // in " 1".
                    workoutItemHolder.titleText.setText(this.context.getString(2132017884) + " " + (i + 1));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                // The stored context is what binding later uses for Glide and for resources.
                this.context = viewGroup.getContext();
                // In mode 0 totalDays holds the layout resource; getClass() only throws
                // NullPointerException early when host is null.
                int layoutId = this.totalDays;
                ExploreSectionAdapter foodEntryAdapter = (ExploreSectionAdapter) this.host;
                foodEntryAdapter.getClass();
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                return new WorkoutViewHolder(inflate);
            }
            default: {
                this.context = viewGroup.getContext();
                // Inflated with no parent; the holder also receives this adapter.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558741, null);
                return new WorkoutItemHolder(this, inflate);
            }
        }
    }
}
