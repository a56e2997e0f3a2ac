package app.list.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.explore.ExploreFragment;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

/**
 * Lists programs as cards. totalDays holds the layout resource to inflate and currentDay a
 * background resource, not day counts.
 */
public final class ProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final int viewType;
    public Object host;
    public Object programs;
    public Object fragment;
    public int totalDays;
    public int currentDay;

    public ProgramAdapter(ExploreSectionAdapter foodEntryAdapter, ArrayList programs, ExploreFragment fragment, int totalDays, int i2) {
        this.viewType = 0;
        this.host = foodEntryAdapter;
        this.programs = programs;
        this.fragment = fragment;
        this.totalDays = totalDays;
        this.currentDay = i2;
    }

    @Override
    public final int getItemCount() {
                return ((ArrayList) this.programs).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;
                ProgramObject programObject = (ProgramObject) ((ArrayList) this.programs).get(i);
                RequestOptions options = new RequestOptions();
                options.fitCenter();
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
                RequestBuilder request = Glide.with(this.context).load(Uri.parse(this.context.getString(R.string.media_base_url) + "explore/" + programObject.image));
                Uri errorUri = Uri.parse("file:///android_asset/explore/error.jpg");
                request.error(errorUri).apply(options).into(workoutViewHolder.thumbnail);
                workoutViewHolder.itemView.setOnClickListener(v -> {
                    ExploreFragment hostFragment = (ExploreFragment) this.fragment;
                    if (hostFragment != null) {
                        hostFragment.openProgram(programObject);
                    }
                });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                this.context = viewGroup.getContext();
                int layoutId = this.totalDays;
                ExploreSectionAdapter foodEntryAdapter = (ExploreSectionAdapter) this.host;
                foodEntryAdapter.getClass();
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                return new WorkoutViewHolder(inflate);
    }
}
