package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.weekgoal.WeekGoalFragment;

import java.util.ArrayList;

import app.click.SwitchClickListener;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import views.ViewModelProviderHelper;

/**
 * Fixed seven-day picker; labels, subtitles and disabled need at least seven entries.
 */
public final class WeekGoalAdapter extends RecyclerAdapter {

    public WeekGoalFragment fragment;

    public ArrayList labels;
    public ArrayList subtitles;
    public boolean[] disabled;
    public int selectedIndex;

    public Context context;

    @Override
    public int getItemCount() {
        // Always seven rows, one per weekday, whatever the list sizes.
        return 7;
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {

        DayHolder viewHolder = (DayHolder) holder;
        viewHolder.day_label.setText((CharSequence) labels.get(position));
        TextView dayText = viewHolder.day;
        dayText.setText((CharSequence) subtitles.get(position));
        // Only the row at selectedIndex gets the selected background; a value outside 0..6 leaves
        // all rows unselected.
        if (position == selectedIndex) {
            dayText.setBackground(context.getDrawable(R.drawable.bg_day));
        } else {
            dayText.setBackground(context.getDrawable(R.drawable.bg_unselect_day));
        }

        boolean[] disabled = this.disabled;
        // A disabled day has its text cleared after the subtitle is set, and cannot be used.
        if (disabled[position]) {
            dayText.setText("");
            dayText.setEnabled(false);
        } else {
            dayText.setEnabled(true);
        }
        // The listener is reset on every bind so it always refers to the current adapter state.
        viewHolder.itemView.setOnClickListener(new SwitchClickListener(this, 16));
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewModelProviderHelper.inflate(parent, R.layout.item_day, parent, false);
        // The context is stored at creation because binding reads drawables from it.
        context = parent.getContext();
        DayHolder viewHolder = new DayHolder(view);
        viewHolder.day_label = view.findViewById(R.id.label);
        viewHolder.day = view.findViewById(R.id.day);
        return viewHolder;
    }
}
