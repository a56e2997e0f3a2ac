package com.talnotec.karate.workout.activity.ui.trainer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.karate.workout.R;


/**
 * Binds the trainer list of the fragment from its inflated view; the lookup fails when that id is
 * absent.
 */
public class TrainerFragment_ViewBinding implements Unbinder {
  public TrainerFragment_ViewBinding(TrainerFragment target, View source) {
    // findRequiredView finds a required view by id, castView casts it to the field's type
    target.mRcTrainer = Utils.castView(Utils.findRequiredView(source, R.id.rc_trainer, "field 'mRcTrainer'"), R.id.rc_trainer, "field 'mRcTrainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
