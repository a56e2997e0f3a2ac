/*
 * Fills the fields of a SelectAdapter.SelectViewHolder from its item view. It also wires clicks on
 * the R.id.img_detail view to the holder's onClick through a ClickListener. Only that one listener
 * has to be undone, so unbind touches nothing else.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
	/**
	 * Kept so that unbind can reach the view that received the click listener.
	 */
	public View detailView;

	public SelectAdapter$SelectViewHolder_ViewBinding(SelectAdapter.SelectViewHolder selectViewHolder, View view) {
		selectViewHolder.mDemoExercise = (ImageView) c_2.b(c_2.c(view, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
		selectViewHolder.mExerciseName = (TextView) c_2.b(c_2.c(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
		selectViewHolder.mType = (TextView) c_2.b(c_2.c(view, R.id.txt_exercise_type, "field 'mType'"), R.id.txt_exercise_type, "field 'mType'", TextView.class);
		selectViewHolder.mSub = (TextView) c_2.b(c_2.c(view, R.id.txt_sub, "field 'mSub'"), R.id.txt_sub, "field 'mSub'", TextView.class);
		selectViewHolder.mCbExercise = (CheckBox) c_2.b(c_2.c(view, R.id.cb_exercise, "field 'mCbExercise'"), R.id.cb_exercise, "field 'mCbExercise'", CheckBox.class);
		// lnPremium and mContainer are typed View, so the result is stored directly, with no
		// second call or cast.
		selectViewHolder.lnPremium = c_2.c(view, R.id.ln_premium, "field 'lnPremium'");
		selectViewHolder.mContainer = c_2.c(view, R.id.container, "field 'mContainer'");
		(detailView = c_2.c(view, R.id.img_detail, "method 'onClick'")).setOnClickListener(new SelectAdapter$SelectViewHolder_ViewBinding$ClickListener(selectViewHolder));
	}

	@Override
	public void unbind() {
		// The null check and the reset below make a repeated unbind do nothing.
		if (detailView != null) {
			detailView.setOnClickListener(null);
			detailView = null;
		}
	}
}
