/*
 * Wires DoneActivity's results screen. It stores the completed, exercise, calorie and time texts,
 * the Google Fit switch and the native ad frame on the activity, then attaches listeners to the
 * switch, the five feeling options, share, feedback and the done button. Each listener holds the
 * activity and forwards to it, and the views that get a listener are also kept in this object's
 * fields. The five feeling listeners all call userFeel with the clicked view, so that view is the
 * only thing telling them apart. Every lookup is required, so a layout lacking any of these ids
 * fails during construction.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class DoneActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor to the view that received the matching listener.
   */
  public View feelTooEasyButton;

  public View feelALittleEasyButton;

  public View feelFineButton;

  public View feelALittleHardButton;

  public View feelTooHardButton;

  public View shareButton;

  public View feedbackButton;

  public View goAgainButton;

  public View switchGoogleFit;

  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    // Looked up but not stored on the target.
    Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = Utils.castView(Utils.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
    target.txtTimeCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
    View view;
    // The same found view is used for the field, the stored reference and the listener. The cast
    // to CompoundButton holds because castView has already checked that the view is a Switch.
    view = Utils.findRequiredView(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    target.mSWGoogleFit = Utils.castView(view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    switchGoogleFit = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SwitchCheckedListener(target));
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    // Looked up but not stored on the target.
    Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // Each feeling id gets its own listener object, and all of them lead to userFeel. For example,
    // a tap on rd_feel_fine reaches userFeel with that same radio view as its argument.
    view = Utils.findRequiredView(source, R.id.rd_feel_too_easy, "method 'userFeel'");
    feelTooEasyButton = view;
    view.setOnClickListener(new FeelTooEasyClickListener(target));
    view = Utils.findRequiredView(source, R.id.rd_feel_a_little_easy, "method 'userFeel'");
    feelALittleEasyButton = view;
    view.setOnClickListener(new FeelALittleEasyClickListener(target));
    view = Utils.findRequiredView(source, R.id.rd_feel_fine, "method 'userFeel'");
    feelFineButton = view;
    view.setOnClickListener(new FeelFineClickListener(target));
    view = Utils.findRequiredView(source, R.id.rd_feel_a_little_hard, "method 'userFeel'");
    feelALittleHardButton = view;
    view.setOnClickListener(new FeelALittleHardClickListener(target));
    view = Utils.findRequiredView(source, R.id.rd_feel_too_hard, "method 'userFeel'");
    feelTooHardButton = view;
    view.setOnClickListener(new FeelTooHardClickListener(target));
    // Share goes to the activity's onClick(View), feedback to onFeedback() and the done button to
    // goAgain(); only the share call passes the view on.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareButton = view;
    view.setOnClickListener(new ShareClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_feed_back, "method 'onFeedback'");
    feedbackButton = view;
    view.setOnClickListener(new FeedbackClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'goAgain'");
    goAgainButton = view;
    view.setOnClickListener(new GoAgainClickListener(target));
  }

  @Override
  public void unbind() {}
}
