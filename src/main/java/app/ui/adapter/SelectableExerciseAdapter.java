package app.ui.adapter;

import app.data.AdHelper;
import app.food.ui.ActionClickListener;
import app.text.StringFormatter;
import app.view.ViewModelProviderHelper;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.talnotec.karate.workout.activity.SelectExerciseActivity;
import com.talnotec.karate.workout.model.Exercise;

import java.util.ArrayList;

import n1.D_2;
import n1.d0_2;

/**
 * Adapter for picking exercises; selected is indexed by each exercise's weight field.
 */
public final class SelectableExerciseAdapter extends D_2 {
    public SelectExerciseActivity parentActivity;
    public boolean[] selected;
    public ArrayList exercises;
    public SelectExerciseActivity activity;
    public AdHelper progressRepo;

    @Override
    public final d0_2 k(ViewGroup parent, int viewType) {
        View v = ViewModelProviderHelper.inflate(parent, 2131558495, parent, false);
        return new ExerciseSelectViewHolder(this, v);
    }

    @Override
    public final void i(d0_2 rawHolder, int position) {
        ExerciseSelectViewHolder holder = (ExerciseSelectViewHolder) rawHolder;
        Exercise obj = (Exercise) exercises.get(position);
        D2.e_2 options = (D2.e_2) new D2.e_2().b();
        options.z(new u2.y_2(30), true);

        SelectExerciseActivity ctx = this.activity;
        ctx.getResources().getIdentifier("" + obj.name, "raw", ctx.getPackageName());

        // A positive minutes value indexes a one-based body-type array, so it must not exceed the
        // array length.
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
        com.bumptech.glide.b_2.b(ctx).c(ctx)
                .n(Uri.parse(imageUrl))
                .J(holder.thumbnail);

        holder.selectBox.setVisibility(View.VISIBLE);
        holder.descriptionText.setText(obj.bodyPart);
        // weight must be a valid index into selected, otherwise binding throws.
        holder.selectBox.setChecked(selected[obj.weight]);

        View lockIcon = holder.lockView;
        // Type-1 exercises are locked for non-premium users and get no click listener in this
        // branch.
        if (obj.sets == 1 && !progressRepo.isPremium()) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder that was locked keeps no stale listener only because locked rows
            // never set one; an unlocked row's listener stays on reuse.
            holder.itemClickArea.setOnClickListener(
                    new ActionClickListener(this, obj, holder, 2)
            );
            lockIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final int b() {
        return exercises.size();
    }
}
