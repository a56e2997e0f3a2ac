/*
 * Binds PauseDialog's video, text and ad fields to views in an inflated pause layout and attaches
 * the click listener of the resume image. The image is kept in a field.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class PauseDialog_ViewBinding implements Unbinder {
  public View viewImgResume;

  /**
   * Every lookup is required, so a layout missing one of these ids makes the constructor fail
   * instead of leaving a null field. castView also checks each view's type. The resume image is
   * stored after its listener is set.
   */
  public PauseDialog_ViewBinding(PauseDialog target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_resume, "method 'onClick'");
    viewImgResume = view;
    view.setOnClickListener(new DismissClickListener(target, 0));
  }

  @Override
  public void unbind() {
  }
}
