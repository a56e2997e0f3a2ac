package com.talnotec.karate.workout.activity.ui.trainer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;


/**
 * Binds the belt list of the fragment from its inflated view; the lookup fails when the view with
 * that id is absent.
 */
public class KarateBeltFragment_ViewBinding implements Unbinder {
  public KarateBeltFragment_ViewBinding(KarateBeltFragment target, View source) {
    // findRequiredView finds a required view by id, castView casts it to the field's type
    target.mBeltsList = Utils.castView(Utils.findRequiredView(source, R.id.rc_belts, "field 'mBeltsList'"), R.id.rc_belts, "field 'mBeltsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
