package com.talnotec.karate.workout.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.karate.workout.R;

import bindingsupport.ButterKnifeUtils;

/**
 * Wires the language screen views and the done button to the activity fields and methods.
 */
public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
  public View doneView;

  public LanguageFirstOpenActivity_ViewBinding(LanguageFirstOpenActivity target, View source) {
    // Every required view is looked up in the given source, and a missing id or a wrong view type
    // fails here rather than later as a null field.
    target.rcLanguage = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.rcLanguage, "field 'rcLanguage'"), R.ViewIds.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
    target.layoutAdNative = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.layoutAdNative, "field 'layoutAdNative'"), R.ViewIds.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.ViewIds.shimmer_container_native, "field 'shimmerFrameLayout'"), R.ViewIds.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    // The label names the bound method, so a lookup failure points at finishLanguage instead of at
    // a field.
    view = ButterKnifeUtils.findRequiredView(source, R.ViewIds.imgDone, "method 'finishLanguage'");
    // Only this binding holds the done view; the activity keeps no field for it.
    doneView = view;
    view.setOnClickListener(new DoneClickListener(target));
  }

    public void unbind() {
    }
}
