/*
 * Fills three view fields of a LanguageFirstOpenActivity from the given root view, and hooks the
 * imgDone view to a DoneClickListener so that tapping it runs finishLanguage.
 */
package com.talnotec.karate.workout.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.karate.workout.R;

import butterknife.internal.Utils;

public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the imgDone view that received the click listener.
   */
  public View doneView;

  public LanguageFirstOpenActivity_ViewBinding(LanguageFirstOpenActivity target, View source) {
    // Utils.findRequiredView throws IllegalStateException, quoting the description string, when
    // the id is absent. castView throws when the view is not of the given class. Either way
    // binding stops at the first failure and later fields stay unset.
    target.rcLanguage = Utils.castView(Utils.findRequiredView(source, R.id.rcLanguage, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgDone, "method 'finishLanguage'");
    doneView = view;
    view.setOnClickListener(new DoneClickListener(target));
  }

    public void unbind() {
    }
}
