/*
 * Lists exercises with a checkbox each for picking. Its public fields are assigned elsewhere and
 * must all be set before the first bind. onBindViewHolder restores each checkbox from selected and
 * shows a lock for a premium-only exercise (sets == 1) when the user is not premium. toggle keeps
 * three records in step: the parent activity's selectedIds, the checkbox, and selected.
 */
package app.ui.adapter;

import storage.AdHelper;
import app.text.StringFormatter;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.activity.ui.premium.PremiumActivity;
import com.talnotec.karate.workout.model.Exercise;

import java.util.ArrayList;

/**
 * Adapter for picking exercises; selected is indexed by each exercise's id.
 */
public final class SelectableExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * parentActivity is used for navigation, selectedIds and the subtitle; when null those steps
     * are skipped, while activity serves resources, images and toasts.
     */
    public SelectExerciseActivity parentActivity;
    /**
     * toggle writes it and binding reads it, so a choice survives when a row is reused.
     */
    public boolean[] selected;
    public ArrayList exercises;
    public SelectExerciseActivity activity;
    public AdHelper progressRepo;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout params
        // without adding it yet.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_select_exericse_item_layout, parent, false);
        return new ExerciseSelectViewHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ExerciseSelectViewHolder holder = (ExerciseSelectViewHolder) rawHolder;
        Exercise obj = (Exercise) exercises.get(position);
        RequestOptions options = new RequestOptions().centerCrop();
        options.transform(new RoundedCorners(30));

        SelectExerciseActivity ctx = this.activity;
        ctx.getResources().getIdentifier("" + obj.name, "raw", ctx.getPackageName());

        // minutes is a 1-based index into the string array, e.g. minutes 2 picks the second entry.
        if (obj.minutes > 0) {
            holder.categoryText.setVisibility(View.VISIBLE);
            String[] parts = ctx.getResources().getStringArray(2130903061);
            String bodyType = parts[obj.minutes - 1];
            holder.categoryText.setText(bodyType);
        } else {
            holder.categoryText.setVisibility(View.GONE);
        }

        holder.nameText.setText(obj.description);

        String imageUrl = StringFormatter.concat(new StringBuilder("file:///android_asset/exercises/"), obj.name, ".jpg");
        Glide.with(ctx)
                .load(Uri.parse(imageUrl))
                .into(holder.thumbnail);

        holder.selectBox.setVisibility(View.VISIBLE);
        holder.descriptionText.setText(obj.bodyPart);
        // id must be a valid index into selected, otherwise binding throws.
        holder.selectBox.setChecked(selected[obj.id]);

        View lockIcon = holder.lockView;
        // A locked row gets no click listener here; only unlocked rows reach toggle.
        if (obj.sets == 1 && !progressRepo.isPremium()) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.itemClickArea.setOnClickListener(v -> toggle(obj, holder));
            lockIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return exercises.size();
    }

    public final void toggle(Exercise data, ExerciseSelectViewHolder extra) {
                SelectableExerciseAdapter adapter = this;
                adapter.getClass();
                Exercise exercise = (Exercise) data;
                // A locked exercise stops here; the toast always shows, while PremiumActivity
                // starts only with a parentActivity, using request code 1111.
                if (exercise.sets == 1 && !adapter.progressRepo.isPremium()) {
                    Toast.makeText(adapter.activity, "Please join premium member!", Toast.LENGTH_SHORT).show();
                    if (adapter.parentActivity != null) {
                        adapter.parentActivity.startActivityForResult(new Intent(adapter.parentActivity, PremiumActivity.class), 1111);
                        return;
                    }
                    return;
                }
                ExerciseSelectViewHolder holder = (ExerciseSelectViewHolder) extra;
                // The checkbox state before flipping decides the action: unchecked adds the id,
                // checked removes it.
                if (!holder.selectBox.isChecked()) {
                    SelectExerciseActivity activity2 = adapter.parentActivity;
                    if (activity2 != null) {
                        // The exercise id serves both in the selected list and as the index into
                        // the adapter's selection array.
                        activity2.selectedIds.add(exercise.id);
                        if (adapter.parentActivity.selectionBar != null) {
                            // The subtitle shows the list size, e.g. three ids give "3 " plus the
                            // selected text.
                            adapter.parentActivity.selectionBar.setSubtitle(adapter.parentActivity.selectedIds.size() + " " + adapter.parentActivity.getString(R.string.txt_selected));
                        }
                    }
                } else {
                    SelectExerciseActivity activity3 = adapter.parentActivity;
                    if (activity3 != null) {
                        // The id is found by value first and then removed by its index; an id not
                        // in the list leaves it unchanged.
                        int indexOf = activity3.selectedIds.indexOf(exercise.id);
                        if (indexOf >= 0) {
                            adapter.parentActivity.selectedIds.remove(indexOf);
                        }
                        if (adapter.parentActivity.selectionBar != null) {
                            adapter.parentActivity.selectionBar.setSubtitle(adapter.parentActivity.selectedIds.size() + " " + adapter.parentActivity.getString(R.string.txt_selected));
                        }
                    }
                }
                CompoundButton compoundButton = holder.selectBox;
                // The box is flipped only after the list update, and selected then copies its new
                // state.
                compoundButton.setChecked(!compoundButton.isChecked());
                // The array must be at least as long as the largest id value, or this throws.
                adapter.selected[exercise.id] = compoundButton.isChecked();
    }
}
