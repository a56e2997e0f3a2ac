/*
 * Wires DietActivity's layout into the activity. Five views are found by id in the source
 * hierarchy, cast to each field's type and stored on the target. The shopping-list button gets a
 * debounced click handler that calls target.onClick(). All of this runs in the constructor, so the
 * target's fields can be used only after it returns.
 */
package com.talnotec.karate.workout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.karate.workout.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DietActivity_ViewBinding implements Unbinder {
  public View shoppingListButton;

  public DietActivity_ViewBinding(final DietActivity target, View source) {
    View view;
    // ButterKnife's findRequiredView and castView throw an IllegalStateException that includes the
    // field string when the id is absent or the view is of another type.
    target.mMealRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mProgressDiet = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_shopping_list, "method 'onClick'");
    shoppingListButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {}
}
