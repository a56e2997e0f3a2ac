/*
 * Row holder for one week of a program, with seven day cells whose taps all reach onClick. A tap
 * is turned into a day index from the row and the cell, then compared with the week activity's
 * currentDay. Days up to and including the current one start at once through startDay; later days
 * open a dialog that offers to go to the current day instead. The owning adapter supplies that
 * activity, and if it has none, the tap does nothing.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;

import app.list.adapter.ProgramAdapter;
import app.food.ui.ActionClickListener2;

public final class WorkoutItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Owning adapter; its activity field supplies currentDay and startDay for each tap.
     */
    public final ProgramAdapter listener;

    public final TextView titleText;
    public final ImageView thumbnail;
    public final ImageView moveIcon;

    public final View dragHandle;

    public WorkoutItemHolder(ProgramAdapter listener, View view) {
        super(view);
        this.listener = listener;

        titleText = view.findViewById(R.id.rowold);
        thumbnail = view.findViewById(R.id.iv_thumbnail);
        moveIcon = view.findViewById(R.id.iv_move);

        dragHandle = view.findViewById(R.id.viewDrag);

        // All seven day cells share this holder as their click listener, so the holder alone does
        // not tell them apart; the clicked view does.
        view.findViewById(R.id.day1).setOnClickListener(this);
        view.findViewById(R.id.day2).setOnClickListener(this);
        view.findViewById(R.id.day3).setOnClickListener(this);
        view.findViewById(R.id.day4).setOnClickListener(this);
        view.findViewById(R.id.day5).setOnClickListener(this);
        view.findViewById(R.id.day6).setOnClickListener(this);
        view.findViewById(R.id.day7).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on a row that is no longer bound to a position are dropped.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Each row holds one week, so the day index is row * 7 + weekday.
            int dayIndex;
            switch (v.getId()) {
                case R.id.day1 /* 2131362089 */:
                    dayIndex = getAdapterPosition() * 7;
                    break;
                case R.id.day2 /* 2131362090 */:
                    dayIndex = (getAdapterPosition() * 7) + 1;
                    break;
                case R.id.day3 /* 2131362091 */:
                    // For example, day3 in row 2 gives 2 * 7 + 2 = 16.
                    dayIndex = (getAdapterPosition() * 7) + 2;
                    break;
                case R.id.day4 /* 2131362092 */:
                    dayIndex = (getAdapterPosition() * 7) + 3;
                    break;
                case R.id.day5 /* 2131362093 */:
                    dayIndex = (getAdapterPosition() * 7) + 4;
                    break;
                case R.id.day6 /* 2131362094 */:
                    dayIndex = (getAdapterPosition() * 7) + 5;
                    break;
                case R.id.day7 /* 2131362095 */:
                    dayIndex = (getAdapterPosition() * 7) + 6;
                    break;
                default:
                    // Any other view falls back to index 0.
                    dayIndex = 0;
                    break;
            }
            WeekActivity weekActivity = listener.activity;
            if (weekActivity != null) {
                int currentDay = weekActivity.currentDay;
                // Later days are not started. For example, with currentDay 9, index 9 starts while
                // index 10 shows the dialog.
                if (dayIndex <= currentDay) {
                    weekActivity.startDay(dayIndex);
                } else {
                    try {
                        // The dialog uses its own theme and a transparent window background, so
                        // only the inflated layout is visible.
                        AlertDialog dialog2 = new MaterialAlertDialogBuilder(weekActivity, R.style.Theme_Fitness_BottomSheetDialog).create();
                        dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View dialogView = LayoutInflater.from(weekActivity).inflate(R.layout.layout_dialog_inform_current_, null);
                        Button button = (Button) dialogView.findViewById(R.id.button0);
                        // The button names the current day counted from 1, so currentDay 9 shows
                        // as 10, after a fixed Go prefix.
                        button.setText("Go " + weekActivity.getString(R.string.day_prefix) + " " + (currentDay + 1));
                        // The click handler receives the activity, the dialog and the current day
                        // counted from 0.
                        button.setOnClickListener(new ActionClickListener2(weekActivity, dialog2, currentDay));
                        dialog2.setView(dialogView);
                        dialog2.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
