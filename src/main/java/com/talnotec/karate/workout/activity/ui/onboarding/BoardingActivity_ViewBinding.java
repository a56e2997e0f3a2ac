/*
 * Binds the pager, page indicator, ad container and shimmer view of a BoardingActivity. It then
 * binds tvNext and tvSkip both as fields and as click targets that call nextIntro and skip.
 */
package com.talnotec.karate.workout.activity.ui.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.CustomViewPager;

import butterknife.internal.Utils;

public class BoardingActivity_ViewBinding implements Unbinder {
  /**
   * These fields hold the tvNext and tvSkip views that received listeners; they are the same
   * objects as target.tvNext and target.tvSkip.
   */
  public View nextButton;
  public View skipButton;

  public BoardingActivity_ViewBinding(BoardingActivity target, View source) {
    target.vpOnboard = Utils.castView(Utils.findRequiredView(source, R.id.vpOnboard, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", CustomViewPager.class);
    target.pageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    // A single lookup serves both the field and the listener, so the description names both. A
    // missing or non-TextView tvNext fails with a message covering both uses, and tvSkip below is
    // then never bound.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'nextIntro'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    nextButton = view;
    view.setOnClickListener(new NextClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'skip'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    skipButton = view;
    view.setOnClickListener(new SkipClickListener(target));
  }

    public void unbind() {
    }
}
