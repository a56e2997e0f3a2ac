/*
 * Binds a RestFragment's widget fields to views found under an inflated source view and wires
 * three clickable views to the fragment's onClick. The constructor looks up each id with
 * findRequiredView, casts the view to the expected widget type and stores it on the target. The
 * exercise-name, skip and add-time views get their own debounced listener and are also kept here.
 * unbind clears the fragment fields, detaches those listeners and may run only once per binding.
 */
package com.talnotec.karate.workout.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class RestFragment_ViewBinding implements Unbinder {
  /**
   * The three views that received click listeners, held so unbind can remove those listeners.
   */
  public View viewExerciseName;
  public View viewSkip;
  public View viewAddTime;
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private RestFragment target;

  public RestFragment_ViewBinding(final RestFragment target, View source) {
    this.target = target;
    // findRequiredView throws when the id is absent under source, so the layout must contain every
    // id bound here; the description string names the field in that error.
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mProgressCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
    // One lookup feeds both the field and the click listener, so the description names both.
    View view = Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    this.viewExerciseName = view;
    view.setOnClickListener(new ExerciseNameClickListener(target));
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mRestTimeProgress = Utils.castView(Utils.findRequiredView(source, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.mBreak = Utils.castView(Utils.findRequiredView(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
    target.mStanceIcon = Utils.castView(Utils.findRequiredView(source, R.id.img_stance, "field 'mStanceIcon'"), R.id.img_stance, "field 'mStanceIcon'", ImageView.class);
    target.mStanceName = Utils.castView(Utils.findRequiredView(source, R.id.txt_stance, "field 'mStanceName'"), R.id.txt_stance, "field 'mStanceName'", TextView.class);
    target.mSub = Utils.castView(Utils.findRequiredView(source, R.id.txt_sub, "field 'mSub'"), R.id.txt_sub, "field 'mSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'mSkip' and method 'onClick'");
    target.mSkip = Utils.castView(view, R.id.txt_skip, "field 'mSkip'", TextView.class);
    this.viewSkip = view;
    view.setOnClickListener(new SkipClickListener(target));
    // txt_add_time is bound only for clicks: no fragment field is set, so unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, R.id.txt_add_time, "method 'onClick'");
    this.viewAddTime = view;
    view.setOnClickListener(new AddTimeClickListener(target));
  }

  @Override
  public void unbind() {
    RestFragment target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mProgressCount = null;
    target.mExerciseName = null;
    target.mExerciseCount = null;
    target.mRestTimeProgress = null;
    target.mAdBanner = null;
    target.layoutAdNative = null;
    target.mBreak = null;
    target.mStanceIcon = null;
    target.mStanceName = null;
    target.mSub = null;
    target.mSkip = null;

    // Listeners are removed through the cached views rather than the fragment fields, because the
    // add-time view has no field.
    viewExerciseName.setOnClickListener(null);
    viewExerciseName = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
  }
}
