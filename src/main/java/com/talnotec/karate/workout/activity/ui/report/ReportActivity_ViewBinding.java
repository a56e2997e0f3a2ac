/*
 * Connects a ReportActivity to its layout. The constructor looks up thirteen views by resource id
 * under the given root, casts each one to its widget class and stores it in a field of the
 * activity. unbind later clears those same fields. The constructor needs the layout to be in place
 * already, and unbind releases the references so the activity stops holding views after teardown.
 */
package com.talnotec.karate.workout.activity.ui.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. unbind sets it to null to mark this binding as spent.
   */
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;
    // Every lookup is required. findRequiredView throws when no view with the id exists under
    // source. castView throws when the view is not of the expected class. In both cases the quoted
    // text names the field in the message.
    target.mChart = Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
    target.mCaloriesChart = Utils.castView(Utils.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
    target.mChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
    target.mHighestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
    target.mLowestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
    target.mGoodWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
    target.mRecentWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
    target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
    target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    // The ad container, shimmer placeholder and banner are bound the same way, so the layout must
    // include them as well.
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated unbind returns early
    // at the null check instead of clearing the fields again.
    ReportActivity target = this.target;
    if (target == null) return;
    this.target = null;

    // Clearing each bound field drops the activity's references into the view tree.
    target.mChart = null;
    target.mCaloriesChart = null;
    target.mChartYUnit = null;
    target.mHighestWeight = null;
    target.mLowestWeight = null;
    target.mGoodWeight = null;
    target.mRecentWeight = null;
    target.mMinutes = null;
    target.mWorkouts = null;
    target.mCalories = null;
    target.layoutAdNative = null;
    target.shimmerFrameLayout = null;
    target.mAdBanner = null;
  }
}
