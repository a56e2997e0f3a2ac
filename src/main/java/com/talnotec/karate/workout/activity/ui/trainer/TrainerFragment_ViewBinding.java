package com.talnotec.karate.workout.activity.ui.trainer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

/**
 * Binds the trainer list of the fragment from its inflated view; the lookup fails when that id is
 * absent.
 */
public class TrainerFragment_ViewBinding implements Unbinder {
  public TrainerFragment_ViewBinding(TrainerFragment target, View source) {
    // c_2.c finds a required view by id, c_2.b casts it to the field's type
    target.mRcTrainer = c_2.b(c_2.c(source, R.ViewIds.rc_trainer, "field 'mRcTrainer'"), R.ViewIds.rc_trainer, "field 'mRcTrainer'", RecyclerView.class);
  }
}
