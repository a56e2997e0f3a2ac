/*
 * Binds WeekGoalFragment's RecyclerView and text fields to widgets under source and attaches
 * debounced listeners. txt_minute and ln_week both lead to goHistory, and txt_set_goal leads to
 * setGoal. The three clicked views are kept so unbind can detach their listeners, and the fragment
 * fields stay set. unbind must run at most once, because it nulls the views it dereferences.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class WeekGoalFragment_ViewBinding implements Unbinder {
  public View viewMinutes;
  public View viewWeek;
  public View viewSetGoal;

  public WeekGoalFragment_ViewBinding(final WeekGoalFragment target, View source) {
    target.rcWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.rc_week_goal, "field 'rcWeekGoal'"), R.id.rc_week_goal, "field 'rcWeekGoal'", RecyclerView.class);
    target.tvGoalProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_goal_progress, "field 'tvGoalProgress'"), R.id.txt_goal_progress, "field 'tvGoalProgress'", TextView.class);
    // txt_minute is both a field and a click target, so one lookup feeds both.
    View view = Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes' and method 'goHistory'");
    target.mMinutes = Utils.castView(view, R.id.txt_minute, "field 'mMinutes'", TextView.class);
    this.viewMinutes = view;
    view.setOnClickListener(new MinutesClickListener(target));
    target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    // ln_week has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ln_week, "method 'goHistory'");
    this.viewWeek = view;
    view.setOnClickListener(new WeekLayoutClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_set_goal, "method 'setGoal'");
    this.viewSetGoal = view;
    view.setOnClickListener(new SetGoalClickListener(target));
  }

  @Override
  public void unbind() {
    viewMinutes.setOnClickListener(null);
    viewMinutes = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewSetGoal.setOnClickListener(null);
    viewSetGoal = null;
  }
}
