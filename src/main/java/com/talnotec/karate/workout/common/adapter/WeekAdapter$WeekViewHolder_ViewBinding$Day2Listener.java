/*
 * Forwards clicks from the day_2 cell to WeekViewHolder.onClick. That method uses the view's id to
 * work out which day was tapped.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;

import t2.b_2;

public final class WeekAdapter$WeekViewHolder_ViewBinding$Day2Listener extends b_2 {
	public final WeekAdapter.WeekViewHolder viewHolder;

	public WeekAdapter$WeekViewHolder_ViewBinding$Day2Listener(WeekAdapter.WeekViewHolder weekViewHolder) {
		super();
		this.viewHolder = weekViewHolder;
	}

	@Override
	public final void a(View view) {
		this.viewHolder.onClick(view);
	}
}
