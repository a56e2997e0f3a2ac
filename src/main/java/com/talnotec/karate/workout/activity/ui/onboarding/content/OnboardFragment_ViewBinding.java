/*
 * Sets the title, intro and image view fields of an OnboardFragment by looking up tvOnboardTitle,
 * tvOnboardIntro and imgOnboardIntro in the given view and casting them. It uses the
 * ButterKnifeUtils helpers in place of ButterKnife's own Utils.
 */
package com.talnotec.karate.workout.activity.ui.onboarding.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import bindingsupport.ButterKnifeUtils;

public class OnboardFragment_ViewBinding implements Unbinder {
  public OnboardFragment_ViewBinding(OnboardFragment target, View source) {
    // The id is R.ViewIds.tvOnboardTitle while the field is tvOnBoardTitle with a capital B; the
    // description strings follow the field spelling.
    target.tvOnBoardTitle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.tvOnboardTitle, "field 'tvOnBoardTitle'"), R.ViewIds.tvOnboardTitle, "field 'tvOnBoardTitle'", TextView.class);
    target.tvOnBoardIntro = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.tvOnboardIntro, "field 'tvOnBoardIntro'"), R.ViewIds.tvOnboardIntro, "field 'tvOnBoardIntro'", TextView.class);
    target.imgOnboardIntro = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.imgOnboardIntro, "field 'imgOnboardIntro'"), R.ViewIds.imgOnboardIntro, "field 'imgOnboardIntro'", ImageView.class);
  }

    public void unbind() {
    }
}
