/*
 * Binds the first-setup screen. Six fields on UserFirstSetupActivity, covering the pager, page
 * indicator, native-ad container, shimmer placeholder, banner and step label, are each filled from
 * c_2 calls. Each call is given the source view, the id, a description string and the expected
 * class. The btnNext view is kept in nextButton and gets a b_2 listener whose a(View) calls
 * target.goNext(). unbind() removes that listener and drops the reference.
 */
package com.talnotec.karate.workout.activity.ui.firstsetup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.customui.CustomViewPager;

import t2.b_2;
import t2.c_2;

public class UserFirstSetupActivity_ViewBinding implements Unbinder {
  public View nextButton;

  public UserFirstSetupActivity_ViewBinding(final UserFirstSetupActivity target, View source) {
    View view;
    target.vpUserSetup = c_2.b(c_2.c(source, R.id.vpUserSetup, "field 'vpUserSetup'"), R.id.vpUserSetup, "field 'vpUserSetup'", CustomViewPager.class);
    target.pageIndicator = c_2.b(c_2.c(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = c_2.b(c_2.c(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = c_2.b(c_2.c(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mBanner = c_2.b(c_2.c(source, R.id.adView, "field 'mBanner'"), R.id.adView, "field 'mBanner'", AdView.class);
    target.tvStepUserSetup = c_2.b(c_2.c(source, R.id.tvStepUserSetup, "field 'tvStepUserSetup'"), R.id.tvStepUserSetup, "field 'tvStepUserSetup'", TextView.class);
    view = c_2.c(source, R.id.btnNext, "method 'goNext'");
    nextButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a repeated unbind() a no-op.
    if (nextButton != null) {
      nextButton.setOnClickListener(null);
      nextButton = null;
    }
  }
}
