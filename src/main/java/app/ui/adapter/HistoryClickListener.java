/*
 * Callback that receives the HistoryItem of a tapped history row.
 */
package app.ui.adapter;

import com.talnotec.karate.workout.model.HistoryItem;

public interface HistoryClickListener {

    void onHistoryClick(HistoryItem item);
}
