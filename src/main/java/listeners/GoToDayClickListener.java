package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;

public final class GoToDayClickListener implements View.OnClickListener {

    public final Object owner;

    public final int position;

    public final Object item;

    /**
     * Choosing a day dismisses the dialog first, then selects the day.
     */
    public GoToDayClickListener(WeekActivity weekActivity, AlertDialog dialog, int position) {
        this.owner = weekActivity;
        this.item = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.item;
        int index = this.position;
        Object obj2 = this.owner;
        WeekActivity weekActivity = (WeekActivity) obj2;
        ((AlertDialog) obj).dismiss();
        weekActivity.selectDay(index);
    }
}
