/*
 * Binds PreviewActivity's plan preview screen. This covers the demo list, banner image, app bar,
 * ad view, the count, calorie, time and level texts, a progress bar and its start text, a
 * reschedule button and an x2 check box. The go and reset views are stored on the activity and
 * given listeners that both call goWorkout with the clicked view. Each lookup is required and runs
 * in order, so a missing or mistyped view stops the constructor at that field.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.karate.workout.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  public View goButton;

  public View resetButton;

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    target.mDemoRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.mTotal = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
    target.mCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal, "field 'mCal'"), R.id.txt_kcal, "field 'mCal'", TextView.class);
    target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
    target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
    target.mProgressReady = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
    View view;
    // mGoBtn is assigned the found view without castView, so no type check is made for btn_goto
    // beyond it being a View.
    view = Utils.findRequiredView(source, R.id.btn_goto, "field 'mGoBtn' and method 'goWorkout'");
    target.mGoBtn = view;
    goButton = view;
    view.setOnClickListener(new GoWorkoutClickListener(target));
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
    // The reset text is cast to TextView for the field, while the uncast reference is kept for the
    // listener. Its description names goWorkout because ResetClickListener calls that same method.
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'mResetBtn' and method 'goWorkout'");
    target.mResetBtn = Utils.castView(view, R.id.txt_reset, "field 'mResetBtn'", TextView.class);
    resetButton = view;
    view.setOnClickListener(new ResetClickListener(target));
    target.mReschedule = Utils.castView(Utils.findRequiredView(source, R.id.fab_reschedule, "field 'mReschedule'"), R.id.fab_reschedule, "field 'mReschedule'", FloatingActionButton.class);
    // The x2 check box is bound but gets no listener here.
    target.mCbX2 = Utils.castView(Utils.findRequiredView(source, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
  }

  @Override
  public void unbind() {}
}
