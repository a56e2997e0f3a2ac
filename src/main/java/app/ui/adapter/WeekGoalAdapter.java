/*
 * Shows a fixed strip of seven day cells, each with a label and subtitle taken from parallel
 * lists. The cell at selectedIndex gets the selected background, and cells flagged in disabled are
 * shown blank and not enabled. Any tap on a cell logs an analytics event and opens the history
 * screen through the owning fragment. The labels, subtitles and disabled fields are set from
 * outside, and each needs at least seven entries.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;
import com.talnotec.karate.workout.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;


public final class WeekGoalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public WeekGoalFragment fragment;

    public ArrayList labels;
    public ArrayList subtitles;
    public boolean[] disabled;
    public int selectedIndex;

    public Context context;

    @Override
    public int getItemCount() {
        // Always 7, regardless of the lists' sizes, so shorter lists make binding throw.
        return 7;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DayHolder viewHolder = (DayHolder) holder;
        viewHolder.day_label.setText((CharSequence) labels.get(position));
        TextView dayText = viewHolder.day;
        dayText.setText((CharSequence) subtitles.get(position));
        if (position == selectedIndex) {
            // The context is captured in onCreateViewHolder, which runs before any bind of that
            // holder, so it is non-null here.
            dayText.setBackground(context.getDrawable(R.drawable.bg_day));
        } else {
            dayText.setBackground(context.getDrawable(R.drawable.bg_unselect_day));
        }

        boolean[] disabled = this.disabled;
        // A disabled cell clears the subtitle set just above, so these steps must stay in this
        // order.
        if (disabled[position]) {
            dayText.setText("");
            dayText.setEnabled(false);
        } else {
            dayText.setEnabled(true);
        }
        // Every cell shares one handler, and the tapped day is not passed on.
        viewHolder.itemView.setOnClickListener(this::onDayClick);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
        // Kept for the drawable lookups done during binding.
        context = parent.getContext();
        DayHolder viewHolder = new DayHolder(view);
        viewHolder.day_label = view.findViewById(R.id.label);
        viewHolder.day = view.findViewById(R.id.day);
        return viewHolder;
    }

    /**
     * Selects the day cell at index (today's on the strip).
     */
    public void selectIndex(int index) {
        selectedIndex = index;
        // A full rebind redraws both the previously selected and the newly selected cell.
        notifyDataSetChanged();
    }

    /**
     * A tap on a day opens the history.
     */
    public final void onDayClick(View v) {
        Bundle bundle6 = new Bundle();
        // Both requireContext and requireActivity throw if the fragment is not attached when the
        // tap arrives.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.requireContext());
        analytics.logEvent("click_day_in_week_goal_scr_home", bundle6);
        Intent intent = new Intent(fragment.requireActivity(), HistoryActivity.class);
        fragment.startActivity(intent);
    }
}
