/*
 * Binds ten views of a PremiumActivity: the restore button, the banner and intro images, the three
 * price labels, the yearly discount labels, and a progress bar with its text. Three plan layouts
 * get their own listener classes, yet each listener calls the same onClick. The tapped layout,
 * passed as its argument, is the only thing that differs between the three calls.
 */
package com.talnotec.karate.workout.activity.ui.premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.karate.workout.R;

import bindingsupport.ButterKnifeUtils;

public class PremiumActivity_ViewBinding implements Unbinder {
  /**
   * Set to the ln_premium_left_time, ln_premium_yearly and ln_premium_monthly views respectively.
   */
  public View leftTimeLayout;
  public View yearlyLayout;
  public View monthlyLayout;

  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    // Several field names differ from their ids. fab_restore fills fabPremium, img_platinum fills
    // mPlatinumIntro and txt_yearly_price_nn fills mYearlyDiscountDelta, so a rename on either
    // side must be matched here.
    target.fabPremium = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.fab_restore, "field 'fabPremium'"), R.ViewIds.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.img_banner, "field 'mBanner'"), R.ViewIds.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.img_platinum, "field 'mPlatinumIntro'"), R.ViewIds.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.txt_monthly_price, "field 'mMonthlyPrice'"), R.ViewIds.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.txt_yearly_price, "field 'mYearlyPrice'"), R.ViewIds.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.txt_yearly_discount, "field 'mYearlyDiscount'"), R.ViewIds.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.txt_left_time_price, "field 'mLeftTimePrice'"), R.ViewIds.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.plan_progressBar, "field 'mPremiumProgress'"), R.ViewIds.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.txt_plan_progress, "field 'mPremiumPrgText'"), R.ViewIds.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    target.mYearlyDiscountDelta = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'"), R.ViewIds.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    View view;
    // Each of these lookups only fetches the view and attaches a listener; the layouts are kept in
    // the three fields above, not on the target.
    view = ButterKnifeUtils.findRequiredView(source, R.ViewIds.ln_premium_left_time, "method 'onClick'");
    leftTimeLayout = view;
    view.setOnClickListener(new LeftTimeClickListener(target));
    view = ButterKnifeUtils.findRequiredView(source, R.ViewIds.ln_premium_yearly, "method 'onClick'");
    yearlyLayout = view;
    view.setOnClickListener(new YearlyClickListener(target));
    view = ButterKnifeUtils.findRequiredView(source, R.ViewIds.ln_premium_monthly, "method 'onClick'");
    monthlyLayout = view;
    view.setOnClickListener(new MonthlyClickListener(target));
  }

    public void unbind() {
    }
}
