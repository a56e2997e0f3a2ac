/*
 * Lists saved workout plans in a RecyclerView, showing each plan's name, a progress bar and the
 * number of days left. The holder's onClick routes taps by view id: the container opens the plan,
 * the edit icon opens the custom editor, and the delete icon asks for confirmation. Every action
 * casts listener to MyWorkoutActivity and does nothing while listener is null.
 */
package com.talnotec.karate.workout.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.RestTimeActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;

import dialogs.DeleteWorkoutClickListener;

import java.util.ArrayList;

import model.DayPlan;
import model.WorkoutPlan;

import settings.AppSettings;

public final class MyWorkoutAdapter extends RecyclerView.Adapter {
    /**
     * Holds WorkoutPlan objects; both the bind position and the holder's click position index into
     * it.
     */
    public ArrayList workouts = new ArrayList();

    /**
     * Must be a MyWorkoutActivity, because onClick casts it; while it is null, every click is
     * ignored.
     */
    public WorkoutActionListener listener;

    /**
     * Set in g0 from the parent view, along with workoutProgressHelper, so onBindViewHolder
     * depends on g0 having run first.
     */
    public Context context;

    public AppSettings workoutProgressHelper;

    /**
     * Declares no methods; the adapter uses it only as a reference that it casts to
     * MyWorkoutActivity.
     */
    public interface WorkoutActionListener {
    }

    @Override
    public final int getItemCount() {
        return this.workouts.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyWorkoutViewHolder viewHolder = (MyWorkoutViewHolder) holder;
        WorkoutPlan workout = (WorkoutPlan) this.workouts.get(position);
        // Progress is the stored count for this plan id. Example: totalDays 30 and progress 12
        // fill the bar to 12 of 30, and the label shows 18 days left.
        int progress = this.workoutProgressHelper.getPlanProgress(workout.id);
        viewHolder.mWorkoutName.setText(workout.name);
        viewHolder.mProgress.setMax(workout.totalDays);
        viewHolder.mProgress.setProgress(progress);
        viewHolder.mProgressCount.setText(this.context.getString(R.string.txt_day_left) + ": " + (workout.totalDays - progress));
    }

    /**
     * Runs for each new holder and replaces context and the settings object every time; the row
     * layout is inflated with a null parent.
     */
    @Override
    public final RecyclerView.ViewHolder g0(int viewType, RecyclerView parent) {
        this.context = parent.getContext();
        this.workoutProgressHelper = new AppSettings(this.context);
        return new MyWorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_workout_item_layout, null));
    }

    @SuppressLint("NonConstantResourceId")
    public class MyWorkoutViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_my_workout_name)
        public TextView mWorkoutName;

        @BindView(R.id.plan_progressBar)
        public ProgressBar mProgress;

        @BindView(R.id.txt_plan_progress)
        public TextView mProgressCount;

        public MyWorkoutViewHolder(View view) {
            super(view);
            ButterKnife.a(view, this);
        }

        @OnClick
        public void onClick(View view) {
            // A result of -1 from t() ends the click with no action; any other result is used as
            // the index into workouts.
            if (t() == -1) {
                return;
            }
            WorkoutPlan workout = (WorkoutPlan) workouts.get(t());
            int id = view.getId();
            // The container opens the plan, img_delete asks for deletion and img_edit opens the
            // editor; any other id does nothing.
            if (id != R.id.container) {
                if (id != R.id.img_delete) {
                    if (id == R.id.img_edit) {
                        WorkoutActionListener listener = MyWorkoutAdapter.this.listener;
                        if (listener != null) {
                            MyWorkoutActivity activity = (MyWorkoutActivity) listener;
                            activity.childActivityStarted = true;
                            // The editor receives only the plan id, under CUSTOM_ID, not the plan
                            // object.
                            Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("CUSTOM_ID", workout.id);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    WorkoutActionListener listener = MyWorkoutAdapter.this.listener;
                    if (listener != null) {
                        MyWorkoutActivity activity = (MyWorkoutActivity) listener;
                        int id_workout = workout.id;
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        String string = activity.getString(R.string.txt_delete_confirm);
                        // confirmation message of the dialog
                        builder.a.d = string;
                        // Cancel just closes the dialog; OK hands the activity and the plan id to
                        // DeleteWorkoutClickListener.
                        builder.c(activity.getString(android.R.string.cancel), null);
                        builder.d(activity.getString(android.R.string.ok), new DeleteWorkoutClickListener(activity, id_workout));
                        builder.h();
                    }
                }
            } else {
                WorkoutActionListener listener = MyWorkoutAdapter.this.listener;
                if (listener != null) {
                    MyWorkoutActivity activity = (MyWorkoutActivity) listener;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PLAN", workout);
                    int days = workout.totalDays;
                    Intent intent;
                    // A plan with more than one day opens WeekActivity. A one-day plan picks a
                    // screen from its first day. A totalDays of zero or less returns without
                    // starting anything.
                    if (days > 1) {
                        intent = new Intent(activity, WeekActivity.class);
                    } else {
                        if (days != 1) {
                            return;
                        }
                        // Parses planData through the activity's planHelper and counts the first
                        // day's exercises; this assumes at least one day plan is returned.
                        int size = ((DayPlan) activity.planHelper.getDayPlans(workout.planData).get(0)).exercises.size();
                        // childActivityStarted is set only on the one-day path, not when
                        // WeekActivity is opened.
                        activity.childActivityStarted = true;
                        // a day without exercises is a rest day
                        if (size == 0) {
                            // DAY_NUMBER is 1 for the rest screen and 0 for the preview. Example:
                            // a one-day plan with no exercises starts RestTimeActivity with
                            // DAY_NUMBER 1.
                            bundle.putInt("DAY_NUMBER", 1);
                            intent = new Intent(activity, RestTimeActivity.class);
                        } else {
                            intent = new Intent(activity, PreviewActivity.class);
                            bundle.putInt("DAY_NUMBER", 0);
                        }
                    }
                    // Every path that reaches this line carries the whole plan under PLAN.
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
