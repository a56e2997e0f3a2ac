/*
 * Forwards clicks on a select row's detail icon to SelectViewHolder.onClick. The a(View) override
 * passes the view, unchanged, to the holder given at construction.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;

import t2.b_2;

public final class SelectAdapter$SelectViewHolder_ViewBinding$ClickListener extends b_2 {
	public final SelectAdapter.SelectViewHolder viewHolder;

	public SelectAdapter$SelectViewHolder_ViewBinding$ClickListener(SelectAdapter.SelectViewHolder selectViewHolder) {
		super();
		this.viewHolder = selectViewHolder;
	}

	@Override
	public final void a(View view) {
		this.viewHolder.onClick(view);
	}
}
