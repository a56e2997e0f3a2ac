/*
 * Binds a list of Exercise objects to rows showing an image from the app's assets, a name, a type,
 * an optional stance subtitle and a checkbox. Premium entries are locked while the user is not
 * premium. The list starts empty, and W reports its size. Clicks reach SelectViewHolder.onClick,
 * which either asks the user to join premium and starts PremiumActivity, or opens
 * ExerciseDetailActivity with the exercise. Both paths need listener to be a
 * SelectExerciseActivity. The checked array, indexed by exercise id, supplies each row's checkbox
 * state.
 */
package com.talnotec.karate.workout.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.b_2;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;

import i3.x_2;

import java.util.ArrayList;

import model.Exercise;

import settings.AppSettings;

public final class SelectAdapter extends RecyclerView.e {

	public Context context;
	/**
	 * Checkbox state per exercise, indexed by Exercise.id, so ids must lie in 0..699.
	 */
	public boolean[] checked = new boolean[700];
	public ArrayList exercises;
	public AppSettings premiumHelper;
	public ItemListener listener;

	public interface ItemListener {
	}

	public class SelectViewHolder extends RecyclerView.b0_2 {

		@BindView(R.id.container)
		public View mContainer;
		@BindView(R.id.img_exercise)
		public ImageView mDemoExercise;
		@BindView(R.id.txt_sub)
		public TextView mExerciseName, mType, mSub;
		@BindView(R.id.cb_exercise)
		public CheckBox mCbExercise;
		@BindView(R.id.ln_premium)
		public View lnPremium;


		public SelectViewHolder(View itemView) {
			super(itemView);
			ButterKnife.a(itemView, this);
			// mType is read here, so it must already be assigned when the preceding call returns;
			// otherwise this throws NullPointerException.
			mType.setVisibility(View.VISIBLE);
		}

		@OnClick
		public void onClick(View v) {
			int pos = t();
			// A result of -1 from t() is treated as no row, and the click is ignored.
			if (pos == -1) {
				return;
			}

			Exercise exercise = (Exercise) exercises.get(pos);
			// A premium entry stays locked while isPremium() is false. The user gets a toast and,
			// if a listener exists, PremiumActivity is started for a result.
			if (exercise.premium == 1 && !premiumHelper.isPremium()) {
				Toast.makeText(context, "Please join premium member!", Toast.LENGTH_SHORT).show();

				if (listener != null)
					((SelectExerciseActivity) listener).startActivityForResult(new Intent((SelectExerciseActivity) listener, PremiumActivity.class), 1111);
			} else {
				// listener is cast to SelectExerciseActivity here and in the branch above, so any
				// other ItemListener would throw ClassCastException.
				if (listener != null) {
					Intent i = new Intent((SelectExerciseActivity) listener, ExerciseDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putParcelable("ExerciseObject", exercise);
					i.putExtras(bundle);
					((SelectExerciseActivity) listener).startActivity(i);
				}
			}
		}
	}

	public SelectAdapter(Context context, ItemListener listener) {
		this.context = context;
		exercises = new ArrayList();
		this.listener = listener;
		for (int i = 0; i < 700; i++) checked[i] = false;
		premiumHelper = new AppSettings(context);
	}

	@Override
	public final SelectViewHolder g0(int i, RecyclerView recyclerView) {
		return new SelectViewHolder(androidx.recyclerview.widget.b_2.a(recyclerView, R.layout.custom_select_exericse_item_layout, recyclerView, false));
	}

	@Override
	public final void e0(RecyclerView.b0_2 holder, int i) {
		SelectViewHolder selectViewHolder = (SelectViewHolder) holder;
		Exercise exercise = (Exercise) exercises.get(i);

		((r3.g_2) new r3.g_2().b()).s(new x_2(30), true);

		context.getResources().getIdentifier("" + exercise.image, "raw", context.getPackageName());
		if (exercise.stance > 0) {
			selectViewHolder.mSub.setVisibility(View.VISIBLE);
			// stance is 1-based: stance 1 shows entry 0 of stance_sub, and a stance of 0 or less
			// hides the subtitle.
			selectViewHolder.mSub.setText(context.getResources().getStringArray(R.array.stance_sub)[exercise.stance - 1]);
		} else {
			selectViewHolder.mSub.setVisibility(View.GONE);
		}
		selectViewHolder.mExerciseName.setText(exercise.name);


		String url = "file:///android_asset/exercises/" + exercise.image + ".jpg";
		b_2.e(context).l(Uri.parse(url)).z(selectViewHolder.mDemoExercise);
		selectViewHolder.mCbExercise.setVisibility(View.VISIBLE);
		selectViewHolder.mType.setText(exercise.type);
		selectViewHolder.mCbExercise.setChecked(checked[exercise.id]);

		// Only rows the user may open get a container click listener; locked rows show the premium
		// banner instead.
		if (exercise.premium == 1 && !premiumHelper.isPremium()) {
			selectViewHolder.lnPremium.setVisibility(View.VISIBLE);
		} else {
			selectViewHolder.mContainer.setOnClickListener(new ContainerClickListener(this, exercise, selectViewHolder));
			selectViewHolder.lnPremium.setVisibility(View.GONE);
		}
	}

	@Override
	public final int W() {
		return exercises.size();
	}

}
