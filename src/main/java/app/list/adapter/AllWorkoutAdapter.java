/*
 * Binds each program to a card with its title, premium badge, length and level, a picture loaded
 * by Glide, and a click that opens the program in the host activity. The picture URL joins the
 * media base URL string, "explore/" and the program's image name. Until the picture loads, a
 * TextDrawable showing the program's first letter on a rounded square stands in. The fields are
 * typed as Object and cast back on each use, so items must hold an ArrayList of ProgramObject and
 * state must hold an AllWorkoutActivity.
 */
package app.list.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.explore.AllWorkoutActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;
import java.util.Random;

/**
 * All programs as cards, each with a placeholder showing its initial until its picture loads.
 * items holds the programs and state the host activity; context is captured when the first
 * holder is created.
 */
public final class AllWorkoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set in onCreateViewHolder; RecyclerView always creates a holder before binding it, so
     * binding can cast and use this field.
     */
    public Object context;
    public Object items;
    public Object state;

    public AllWorkoutAdapter(ArrayList items, AllWorkoutActivity activity) {
        this.items = items;
        this.state = activity;
    }

    @Override
    public final int getItemCount() {
                // The count is read from items on every call, so changes to the list show once the
                // adapter is notified.
                return ((ArrayList) this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
                WorkoutViewHolder workoutViewHolder = (WorkoutViewHolder) holder;
                ProgramObject programObject = (ProgramObject) ((ArrayList) this.items).get(i);
                // Glide request options
                RequestOptions options = new RequestOptions();
                // Crops the picture so it fills the thumbnail without distortion.
                options.centerCrop();
                workoutViewHolder.titleText.setText(programObject.name);
                // Visibility 4 is View.INVISIBLE, which keeps the badge's space in the layout, and
                // 0 is View.VISIBLE, so any non-zero premium value shows the badge.
                if (programObject.premium == 0) {
                    workoutViewHolder.badgeView.setVisibility(4);
                } else {
                    workoutViewHolder.badgeView.setVisibility(0);
                }
                TextView textView = workoutViewHolder.descriptionText;
                // Skipped when the holder has no description view.
                if (textView != null) {
                    // For example, a total of 20 and level 2 show "20 minutes - Level 2".
                    textView.setText(programObject.total + " minutes - Level " + programObject.level);
                }
                // Unused here; the drawable size comes from the builder's -1 width and height.
                int defaultSize = TextDrawable.defaultSize;
                // Placeholder showing the program's initial on a random colored rounded square
                TextDrawableBuilder builder = new TextDrawableBuilder();
                builder.text = "";
                // Gray base color and a shade at 90% of each channel; both are overridden below by
                // the random color except the shade.
                builder.color = -7829368;
                builder.shadeColor = Color.rgb((int) (Color.red(-7829368) * 0.9F), (int) (Color.green(-7829368) * 0.9F),
                        (int) (Color.blue(-7829368) * 0.9F));
                builder.textColor = -1;
                builder.width = -1;
                builder.height = -1;
                builder.shape = new RectShape();
                builder.typeface = Typeface.DEFAULT;
                builder.fontSize = -1;
                // Throws on an empty program name, since charAt(0) needs at least one character.
                String initial = "" + programObject.name.charAt(0);
                Random random = new Random();
                // A new random color on every bind, so the placeholder color can change when a row
                // is recycled and rebound.
                int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                // All eight radii are 30 pixels, one x and one y value per corner, giving four
                // equally rounded corners.
                float radius = 30;
                float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
                builder.shape = new RoundRectShape(radii, null, null);
                builder.color = color;
                builder.text = initial;
                TextDrawable textDrawable = new TextDrawable(builder);
                // Glide shows the placeholder while the request runs and then swaps in the loaded
                // picture, using the context captured in onCreateViewHolder.
                Glide.with((Context) this.context)
                        .load(Uri.parse(((Context) this.context).getString(R.string.media_base_url) + "explore/" + programObject.image)).placeholder(textDrawable)
                        .apply(options).into(workoutViewHolder.thumbnail);
                // The listener is replaced on each bind and captures this row's programObject, so
                // a recycled row opens the program it now shows.
                workoutViewHolder.itemView.setOnClickListener(v -> {
                    // The host activity is read from the adapter's state field, so it must be set
                    // there before rows are clicked.
                    AllWorkoutActivity allWorkoutActivity = (AllWorkoutActivity) this.state;
                    if (allWorkoutActivity != null) {
                        allWorkoutActivity.openProgram(programObject);
                    }
                });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                this.context = viewGroup.getContext();
                // Inflated without a parent, so layout params from the XML root are not applied.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.all_workout_item, null);
                inflate.getLayoutParams();
                return new WorkoutViewHolder(inflate);
    }
}
