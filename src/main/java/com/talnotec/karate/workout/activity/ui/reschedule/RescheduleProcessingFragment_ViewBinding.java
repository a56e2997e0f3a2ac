/*
 * Stores four views from a RescheduleProcessingFragment's layout into the fragment's fields: a
 * loading image, a progress bar and two texts. unbind clears them again. No listeners are
 * attached, so binding is purely a lookup and a cast for each view.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;

public class RescheduleProcessingFragment_ViewBinding implements Unbinder {
  private RescheduleProcessingFragment target;

  public RescheduleProcessingFragment_ViewBinding(RescheduleProcessingFragment target,
      View source) {
    this.target = target;
    // Each id must exist under source with the matching widget class. Otherwise the lookup or the
    // cast throws with the field named in the message.
    target.mFitnessLoading = Utils.castView(Utils.findRequiredView(source, R.id.img_fitness_loading, "field 'mFitnessLoading'"), R.id.img_fitness_loading, "field 'mFitnessLoading'", ImageView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'mProgress'"), R.id.progressBar, "field 'mProgress'", ProgressBar.class);
    target.mRescheduleText = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_progess, "field 'mRescheduleText'"), R.id.txt_reschedule_progess, "field 'mRescheduleText'", TextView.class);
    target.mDownloading = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_downloading, "field 'mDownloading'"), R.id.txt_reschedule_downloading, "field 'mDownloading'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields lets a repeated unbind stop at the null
    // check.
    RescheduleProcessingFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.mFitnessLoading = null;
    target.mProgress = null;
    target.mRescheduleText = null;
    target.mDownloading = null;
  }
}
