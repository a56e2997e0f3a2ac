package app.list.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.l_2;
import com.talnotec.karate.workout.activity.ui.explore.ExploreFragment;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

import n1.D_2;
import n1.d0_2;

import u2.o_2;
import u2.v_2;

/**
 * Adapter with two kinds: 0 lists programs as cards, 1 shows a plan as rows of weeks. In kind 0
 * totalDays holds the layout resource to inflate and currentDay a background resource, not day
 * counts.
 */
public final class ProgramAdapter extends D_2 {
    public Context context;
    public final int viewType;
    public Object host;
    public Object programs;
    public Object fragment;
    public int totalDays;
    public int currentDay;

    public ProgramAdapter(FoodEntryAdapter foodEntryAdapter, ArrayList programs, ExploreFragment fragment, int totalDays, int i2) {
        this.viewType = 0;
        this.host = foodEntryAdapter;
        this.programs = programs;
        this.fragment = fragment;
        this.totalDays = totalDays;
        this.currentDay = i2;
    }

    @Override
    public final int b() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.programs).size();
        }
    }

    @Override
    public final void i(d0_2 holder, int i) {
        switch (this.viewType) {
            case 0:
                WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;
                ProgramObject programObject = (ProgramObject) ((ArrayList) this.programs).get(i);
                D2.a_2 options = new D2.e_2();
                options.r(o_2.b, new v_2(), true);
                workoutViewHolder.titleText.setText(programObject.name);
                if (programObject.premium == 0) {
                    workoutViewHolder.badgeView.setVisibility(4);
                } else {
                    workoutViewHolder.badgeView.setVisibility(0);
                }
                TextView textView = workoutViewHolder.detailText;
                if (textView != null) {
                    textView.setText(programObject.total + " minutes - Level " + programObject.level);
                }
                TextView textView2 = workoutViewHolder.descriptionText;
                if (textView2 != null) {
                    textView2.setText(programObject.description);
                }
                View view = workoutViewHolder.container;
                if (view != null) {
                    int background = this.currentDay;
                    // Zero or negative means no background is applied.
                    if (background > 0) {
                        view.setBackgroundResource(background);
                    }
                }
                l_2 request = com.bumptech.glide.b_2.e(this.context).n(Uri.parse("https://cdn.example/karate_workout/explore/" + programObject.image));
                Uri errorUri = Uri.parse("file:///android_asset/explore/error.jpg");
                (errorUri == null ? request.H(null) : request.H(request.clone().H(null).L().K(errorUri))).a(options).J(workoutViewHolder.thumbnail);
                workoutViewHolder.a.setOnClickListener(new ClickHandler(0, this, programObject));
                return;
        }
    }

    @Override
    public final d0_2 k(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0: {
                this.context = viewGroup.getContext();
                int layoutId = this.totalDays;
                FoodEntryAdapter foodEntryAdapter = (FoodEntryAdapter) this.host;
                foodEntryAdapter.getClass();
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                return new WorkoutViewHolder(inflate);
            }
        }
    }
}
