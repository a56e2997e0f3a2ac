/*
 * Observes one day's list of logs and fills a history screen with it. Mode 1 targets a
 * HistoryActivity and other modes a HistoryFragment, but both take the same steps. Each first
 * hides the progress bar, then either shows a single HistoryDayItem labelled with the formatted
 * date or, for a null list, clears the adapter and shows the empty text.
 */
package app.food.ui;

import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.food.FoodActivity;
import com.talnotec.karate.workout.activity.ui.history.HistoryActivity;
import com.talnotec.karate.workout.activity.ui.history.HistoryFragment;
import com.talnotec.karate.workout.model.DayMeal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.history.HistoryDayItem;

public final class HistoryObserver implements Observer {
    // 1 fills a HistoryActivity, other values a HistoryFragment; 0 (the calorie chart of a
    // FoodActivity) is FoodActivity.showCalories, so no observer is built with it
    public final int mode;
    /**
     * Cast by mode when a change arrives, so it must be a HistoryActivity for mode 1 and a
     * HistoryFragment otherwise.
     */
    public final Object owner;
    /**
     * Counted in whole days; onChanged turns it into milliseconds for the date formatter, so 2
     * becomes 172,800,000.
     */
    public final long date;

    public HistoryObserver(Object owner, long date, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.date = date;
    }

    @Override
    public final void onChanged(Object value) {
        List logs = (List) value;
        switch (this.mode) {
            case 1:
                {
                    HistoryActivity activity = (HistoryActivity) this.owner;
                    ((ProgressBar) activity.binding.progressBar).setVisibility(8);
                    if (logs != null) {
                        ((TextView) activity.binding.emptyText).setVisibility(8);
                        // The adapter is cleared before the single item is added, so it only ever
                        // shows this one day.
                        activity.adapter.clear();
                        long toMillis = TimeUnit.DAYS.toMillis(this.date);
                        activity.adapter.addItem(new HistoryDayItem(activity, activity.dateFormat.format(Long.valueOf(toMillis)), logs, activity));
                        activity.adapter.refresh();
                    } else {
                        // Clearing and refreshing before showing the empty text removes rows left
                        // from a previous change.
                        activity.adapter.clear();
                        activity.adapter.refresh();
                        ((TextView) activity.binding.emptyText).setVisibility(0);
                        Log.d("HAHA", "Get history on date = null");
                    }
                    return;
                }
            default:
                {
                    HistoryFragment fragment = (HistoryFragment) this.owner;
                    ((ProgressBar) fragment.binding.progressBar).setVisibility(8);
                    if (logs != null) {
                        ((TextView) fragment.binding.emptyText).setVisibility(8);
                        fragment.adapter.clear();
                        long toMillis = TimeUnit.DAYS.toMillis(this.date);
                        fragment.adapter.addItem(new HistoryDayItem(fragment.x(), fragment.dateFormat.format(Long.valueOf(toMillis)), logs,
                                fragment));
                        fragment.adapter.refresh();
                    } else {
                        fragment.adapter.clear();
                        fragment.adapter.refresh();
                        ((TextView) fragment.binding.emptyText).setVisibility(0);
                        Log.d("HAHA", "Get history on date = null");
                    }
                    return;
                }
        }
    }
}
