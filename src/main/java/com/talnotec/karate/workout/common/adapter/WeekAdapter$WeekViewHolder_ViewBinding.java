/*
 * Fills a WeekAdapter.WeekViewHolder's week name, cup, icon and link fields from its item view,
 * and gives each of the seven day cells its own listener. All seven listeners forward to the same
 * onClick, which tells the days apart only by view id, so the cells must keep the ids day_1 to
 * day_7. unbind detaches the seven listeners in the same order.
 */
package com.talnotec.karate.workout.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.karate.workout.R;

import t2.c_2;

public class WeekAdapter$WeekViewHolder_ViewBinding implements Unbinder {
	/**
	 * References to the seven day cells, kept so that unbind can detach their listeners.
	 */
	public View day1View;
	public View day2View;
	public View day3View;
	public View day4View;
	public View day5View;
	public View day6View;
	public View day7View;

	public WeekAdapter$WeekViewHolder_ViewBinding(WeekAdapter.WeekViewHolder weekViewHolder, View view) {
		weekViewHolder.mWeekName = (TextView) c_2.b(c_2.c(view, R.id.txt_week_name, "field 'mWeekName'"), R.id.txt_week_name, "field 'mWeekName'", TextView.class);
		weekViewHolder.mCup = (ImageView) c_2.b(c_2.c(view, R.id.img_cup, "field 'mCup'"), R.id.img_cup, "field 'mCup'", ImageView.class);
		weekViewHolder.mIconWeek = (ImageView) c_2.b(c_2.c(view, R.id.img_icon_week, "field 'mIconWeek'"), R.id.img_icon_week, "field 'mIconWeek'", ImageView.class);
		// wLink is typed View, so it is stored with no second call or cast.
		weekViewHolder.wLink = c_2.c(view, R.id.w_link, "field 'wLink'");
		(day1View = c_2.c(view, R.id.day_1, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day1Listener(weekViewHolder));
		(day2View = c_2.c(view, R.id.day_2, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day2Listener(weekViewHolder));
		(day3View = c_2.c(view, R.id.day_3, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day3Listener(weekViewHolder));
		(day4View = c_2.c(view, R.id.day_4, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day4Listener(weekViewHolder));
		(day5View = c_2.c(view, R.id.day_5, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day5Listener(weekViewHolder));
		(day6View = c_2.c(view, R.id.day_6, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day6Listener(weekViewHolder));
		(day7View = c_2.c(view, R.id.day_7, "method 'onClick'")).setOnClickListener(new WeekAdapter$WeekViewHolder_ViewBinding$Day7Listener(weekViewHolder));
	}

	@Override
	public void unbind() {
		// The references are not cleared, so a second unbind call just sets the same null
		// listeners again and does not throw.
		day1View.setOnClickListener(null);
		day2View.setOnClickListener(null);
		day3View.setOnClickListener(null);
		day4View.setOnClickListener(null);
		day5View.setOnClickListener(null);
		day6View.setOnClickListener(null);
		day7View.setOnClickListener(null);
	}
}
