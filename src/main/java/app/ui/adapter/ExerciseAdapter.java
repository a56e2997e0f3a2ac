/*
 * Binds a list of Exercise objects to workout cards in a RecyclerView and routes each card's taps.
 * onCreateViewHolder inflates the card, caches its child views in a CardHolder and saves the
 * parent's context in a field that onBindViewHolder and openDetail read, so no card can be bound
 * or opened before a holder has been created. Each bind fills the text and asset thumbnail, then
 * attaches listeners: the badge opens the detail screen, a press on the icon goes to the callback
 * through ActionDownListener, the container goes to ActionClickListener2, and the status icon
 * removes the item. showControls decides whether the icon and status views show.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.food.ui.ActionClickListener2;
import app.text.StringFormatter;
import app.ui.ViewResetListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.karate.workout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.karate.workout.model.Exercise;

import java.util.ArrayList;

public final class ExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to Exercise on bind; it starts empty, and in this class
     * only removeExercise changes it.
     */
    public final ArrayList exercises;
    public final AppCompatActivity callback;
    public final AppCompatActivity selectionListener;
    public boolean showControls;
    public Context context;

    /**
     * Both listeners are cast to AppCompatActivity, so each must be an activity or construction
     * throws ClassCastException.
     */
    public ExerciseAdapter(ViewResetListener resetListener, SelectionListener selectionListener) {
        this.callback = (AppCompatActivity) resetListener;
        this.showControls = false;
        this.selectionListener = (AppCompatActivity) selectionListener;
        this.exercises = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131558500, null);
        CardHolder holder = new CardHolder(v);
        holder.thumbView = (ImageView) v.findViewById(2131362277);
        holder.iconView = (ImageView) v.findViewById(2131362128);
        holder.statusView = (ImageView) v.findViewById(2131362272);
        holder.badgeView = (ImageView) v.findViewById(2131362273);
        holder.titleText = (TextView) v.findViewById(2131362958);
        holder.valueText = (TextView) v.findViewById(2131362916);
        holder.container = v.findViewById(2131362056);
        holder.durationText = (TextView) v.findViewById(2131363006);
        holder.caloriesText = (TextView) v.findViewById(2131363009);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        CardHolder holder = (CardHolder) rawHolder;
        Exercise obj = (Exercise) exercises.get(position);
        RequestOptions options = new RequestOptions().centerCrop();
        options.transform(new RoundedCorners(30));

        holder.titleText.setText(obj.description);
        String label;
        // Any unit containing "s" is shown as minutes and seconds, e.g. time 75 gives 75/60 = 1
        // and 75%60 = 15, so "01:15"; other units show a count such as "x12".
        if (obj.unit.contains("s")) {
            int totalSeconds = obj.time;
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            label = String.format("%02d:%02d", minutes, seconds);
        } else {
            label = "x" + obj.time;
        }

        context.getResources().getIdentifier("" + obj.name, "raw", context.getPackageName());
        holder.valueText.setText(label);

        // Hiding an empty difficulty keeps a reused card from showing the previous exercise's
        // text.
        if (obj.difficulty.isEmpty()) {
            holder.caloriesText.setVisibility(View.GONE);
        } else {
            holder.caloriesText.setVisibility(View.VISIBLE);
            holder.caloriesText.setText(obj.difficulty);
        }

        // A non-zero minutes value is a 1-based index into the string array, so it must lie
        // between 1 and the array length; 0 means no entry.
        if (obj.minutes == 0) {
            holder.durationText.setVisibility(View.GONE);
        } else {
            holder.durationText.setVisibility(View.GONE);
            String[] bodyParts = context.getResources().getStringArray(2130903060);
            holder.durationText.setText(bodyParts[obj.minutes - 1]);
        }

        String imageUrl = StringFormatter.concat(new StringBuilder("file:///android_asset/exercises/"), obj.name, ".jpg");
        Glide.with(context).load(Uri.parse(imageUrl)).into(holder.thumbView);

        // obj is captured at each bind, so a reused card opens the exercise it currently shows.
        holder.badgeView.setOnClickListener(v -> openDetail(obj));
        // A new touch listener per bind ties the icon to this holder.
        ActionDownListener touchListener = new ActionDownListener(this, holder);
        holder.iconView.setOnTouchListener(touchListener);

        holder.container.setOnClickListener(new ActionClickListener2(this, position, obj, 3));
        // The bind-time position is captured here rather than read from the holder at click time.
        holder.statusView.setOnClickListener(v -> removeExercise(position));

        // Both branches set visibility because holders are reused; a change to showControls only
        // appears after the cards are bound again.
        if (showControls) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return exercises.size();
    }

    public final void openDetail(Exercise exercise) {
        ExerciseAdapter exerciseAdapter = this;
        // Only the presence of selectionListener is checked; the detail screen is started from the
        // saved context, which needs a holder to exist.
        if (exerciseAdapter.selectionListener == null) {
            return;
        }
        Bundle bundle6 = new Bundle();
        // The detail activity receives the exercise as a Parcelable under "ExerciseObject".
        bundle6.putParcelable("ExerciseObject", exercise);
        Intent intent6 = new Intent(exerciseAdapter.context, ExerciseDetailActivity.class);
        intent6.putExtras(bundle6);
        exerciseAdapter.context.startActivity(intent6);
    }

    /**
     * The delete icon of a card in edit mode takes the exercise out of the list; every card is
     * bound again so the others act on their new positions.
     */
    public final void removeExercise(int position) {
        exercises.remove(position);
        notifyDataSetChanged();
    }
}
