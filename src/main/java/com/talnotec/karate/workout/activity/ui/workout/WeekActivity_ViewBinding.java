/*
 * Binds WeekActivity's week list, banner image, plan progress bar with its count text, and banner
 * ad view. It then connects btn_goto to the activity's onClick through a debounced
 * GoClickListener, keeping the go view in goButton rather than on the activity.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class WeekActivity_ViewBinding implements Unbinder {
  public View goButton;

  public WeekActivity_ViewBinding(final WeekActivity target, View source) {
    target.mWeekRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_week, "field 'mWeekRc'"), R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlanProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
    target.mPlanCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // PreviewActivity's layout also uses the btn_goto id, but findRequiredView searches only
    // within this source view, so the two screens do not clash.
    View view = Utils.findRequiredView(source, R.id.btn_goto, "method 'onClick'");
    goButton = view;
    view.setOnClickListener(new GoClickListener(target));
  }

  @Override
  public void unbind() {}
}
