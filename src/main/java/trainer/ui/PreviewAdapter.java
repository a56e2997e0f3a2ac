/*
 * Binds a list of Exercise objects to item_trainer rows for the training preview. Views are looked
 * up once per row in onCreateViewHolder and kept on the holder, so binding only sets text, image
 * and alpha.
 */
package trainer.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.Exercise;

import java.io.File;
import java.util.ArrayList;

/**
 * The techniques of the training preview: picture, name and time (or count). A row is dimmed
 * until its video is on the device.
 */
public final class PreviewAdapter extends RecyclerView.Adapter<PreviewViewHolder> {
    /**
     * Raw list: entries are cast to Exercise on bind, so anything else added here throws
     * ClassCastException when its row is shown.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trainer, parent, false);
        PreviewViewHolder holder = new PreviewViewHolder(v);
        holder.iconView = v.findViewById(R.id.trainer_icon);
        holder.titleView = v.findViewById(R.id.trainer_title);
        holder.subtitleView = v.findViewById(R.id.trainer_subtitle);
        holder.itemView = v;
        return holder;
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        Exercise exercise = (Exercise) items.get(position);
        holder.titleView.setText(exercise.description);
        holder.subtitleView.setText(exercise.formatValue(exercise.time));
        // The picture is read from the app's assets by exercise name. Glide cancels any earlier
        // load into a recycled view.
        Glide.with(holder.iconView).load(Uri.parse("file:///android_asset/exercises/" + exercise.name + ".jpg")).into(holder.iconView);
        // A null videoUrl and a path with no file both dim the row to half opacity.
        holder.itemView.setAlpha(exercise.videoUrl != null && new File(exercise.videoUrl).exists() ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
