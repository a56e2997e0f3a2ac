/*
 * Lays out a training plan as rows of seven days. W derives the row count from dayCount, and e0
 * colours each week icon, day cell and link from currentDay, hiding cells past the last day. A day
 * click reaches WeekViewHolder.onClick, which turns the row and cell into a zero-based day index.
 * It then either calls WeekActivity.openDay or shows a dialog pointing to the current day. g0
 * stores the context that e0 reads, so a holder must be created before any bind, and listener must
 * be a WeekActivity.
 */
package com.talnotec.karate.workout.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.d_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;

import listeners.GoToDayClickListener;

@SuppressLint("NonConstantResourceId")
public final class WeekAdapter extends RecyclerView.e {

	public Context context;
	public ItemListener listener;
	/**
	 * dayIds and linkIds are parallel arrays: index j pairs the j-th day cell of a row with its
	 * link view.
	 */
	public int[] dayIds = new int[]{R.id.day_1,
			R.id.day_2,
			R.id.day_3,
			R.id.day_4,
			R.id.day_5,
			R.id.day_6,
			R.id.day_7,
	};
	public int[] linkIds = new int[]{R.id.link_1,
			R.id.link_2,
			R.id.link_3,
			R.id.link_4,
			R.id.link_5,
			R.id.link_6,
			R.id.link_7,
	};
	/**
	 * dayCount is the total number of plan days, and currentDay is the zero-based index of the
	 * current day as e0 reads it; onClick compares against WeekActivity.currentDay instead.
	 */
	public int dayCount = 0;
	public int currentDay = 0;

	public interface ItemListener {
	}

	public class WeekViewHolder extends RecyclerView.b0_2 {

		@BindView(R.id.txt_week_name)
		public TextView mWeekName;
		@BindView(R.id.img_icon_week)
		public ImageView mCup, mIconWeek;
		@BindView(R.id.w_link)
		public View wLink;

		public WeekViewHolder(View v) {
			super(v);
			ButterKnife.a(v, this);

		}

		@OnClick
		public void onClick(View v) {

			if (s() == -1) {
				return;
			}

			int day = 0;
			switch (v.getId()) {
				case R.id.day_1:
					// Example: with s() returning 2 and the day_4 cell, day = 2*7+3 = 17. An id
					// outside the seven leaves day at 0.
					day = s() * 7 + 0;
					break;
				case R.id.day_2:
					day = s() * 7 + 1;
					break;
				case R.id.day_3:
					day = s() * 7 + 2;
					break;
				case R.id.day_4:
					day = s() * 7 + 3;
					break;
				case R.id.day_5:
					day = s() * 7 + 4;
					break;
				case R.id.day_6:
					day = s() * 7 + 5;
					break;
				case R.id.day_7:
					day = s() * 7 + 6;
					break;
			}
			int currentWorkout = day;
			if (listener != null) {
				// Days up to the activity's current day open directly; later days show a dialog
				// instead.
				if (currentWorkout <= ((WeekActivity) listener).currentDay) {
					((WeekActivity) listener).openDay(currentWorkout);
				} else {
					try {
						final d_2.a_2 builder = new d_2.a_2((WeekActivity) listener, R.style.CustomDialog);
						final d_2 dialog = builder.a();
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						View view = LayoutInflater.from((WeekActivity) listener).inflate(R.layout.dialog_finish_workout_first, null);
						Button btn_workout = (Button) view.findViewById(R.id.btn_workout);

						// The label is 1-based, so a currentDay of 5 reads as day 6.
						btn_workout.setText("Go " + ((WeekActivity) listener).getString(R.string.txt_day) + " " + (((WeekActivity) listener).currentDay + 1));

						btn_workout.setOnClickListener(new GoToDayClickListener(((WeekActivity) listener), dialog, ((WeekActivity) listener).currentDay));
						dialog.A.h = view;
						dialog.A.i = 0;
						dialog.A.j = false;
						dialog.show();
					} catch (Exception e) {
						// Any exception while building or showing the dialog is printed, and the
						// click has no further effect.
						e.printStackTrace();
					}
				}
			}

		}
	}


	@Override
	public final WeekViewHolder g0(int i, RecyclerView recyclerView) {
		context = recyclerView.getContext();
		return new WeekViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.week_item_layout, null));
	}

	@Override
	@SuppressLint("SetTextI18n")
	public final void e0(RecyclerView.b0_2 holder, int i) {
		WeekViewHolder weekViewHolder = (WeekViewHolder) holder;
		if (i == -1) {
			return;
		}

		// Thông tin của tuần
		if (i * 7 <= currentDay + 1) {
			// A week counts as started when its first index, i*7, is at most currentDay+1. With
			// currentDay 6, row 1 gives 7 <= 7.
			weekViewHolder.mIconWeek.setImageResource(R.drawable.ic_week_doing);
			weekViewHolder.wLink.setBackgroundColor(context.getResources().getColor(R.color.colorWorkoutTemp));
		} else {
			weekViewHolder.mIconWeek.setImageResource(R.drawable.ic_week_none);
			weekViewHolder.wLink.setBackgroundColor(context.getResources().getColor(R.color.Gray));
		}

		// Reset on every bind, because the loop below may hide the cup and the link for the row
		// holding the last day.
		weekViewHolder.mCup.setVisibility(View.VISIBLE);
		weekViewHolder.wLink.setVisibility(View.VISIBLE);
		for (int j = 0; j < dayIds.length && j < linkIds.length; j++) {

			// day is 1-based while currentDay is zero-based. With currentDay 9 in row 1, days 8
			// and 9 are done, day 10 is current, and day 11 onward are not started.
			int day = j + (i * 7) + 1;
			TextView day_in_week = weekViewHolder.w.findViewById(dayIds[j]);
			View link = ((View) weekViewHolder.w.findViewById(linkIds[j]));
			if (day < currentDay + 1) {
				day_in_week.setText("");
				day_in_week.setBackgroundResource(R.drawable.img_day_done);
				link.setBackgroundColor(context.getResources().getColor(R.color.colorWorkoutTemp));
			} else {
				if (day == currentDay + 1) {
					day_in_week.setBackgroundResource(R.drawable.img_day_doing);
				} else {
					day_in_week.setBackgroundResource(R.drawable.img_day_none);
				}
				link.setBackgroundColor(context.getResources().getColor(R.color.Gray));
			}
			// Cells past dayCount are hidden. With dayCount 30, the last row holds days 29 to 35
			// and shows only 29 and 30.
			if (day > dayCount) {
				day_in_week.setVisibility(View.INVISIBLE);
				link.setVisibility(View.INVISIBLE);
			} else {
				day_in_week.setVisibility(View.VISIBLE);
				link.setVisibility(View.VISIBLE);
			}

			// For the last day, the week's own link is hidden. When the plan does not end on a
			// full week, that day's link and the cup are hidden too.
			if (day == dayCount) {
				if (dayCount % 7 != 0) {
					link.setVisibility(View.INVISIBLE);
					weekViewHolder.mCup.setVisibility(View.INVISIBLE);
				}
				weekViewHolder.wLink.setVisibility(View.INVISIBLE);
			}
		}

		weekViewHolder.mWeekName.setText(context.getString(R.string.txt_week_count) + " " + (i + 1));
	}

	@Override
	public final int W() {
		// Rounds up: a dayCount of 28 gives 4 rows, 30 gives 5, and 0 gives none.
		return dayCount / 7 + (dayCount % 7 == 0 ? 0 : 1);
	}
}
