/*
 * Shows fixed rows from three parallel arrays and starts PreviewTrainingActivity when a row is
 * tapped. The row count comes from titles, so subtitles and icons need at least as many entries,
 * or binding throws ArrayIndexOutOfBoundsException.
 */
package trainer.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.trainer.PreviewTrainingActivity;

/**
 * Rows of the stance and belt lists; a row opens the training preview with its number (from 1)
 * under extraKey.
 */
public final class TrainerAdapter extends RecyclerView.Adapter<TrainerViewHolder> {
    public final int[] icons;
    public final String[] titles;
    public final String[] subtitles;
    public final String extraKey;

    /**
     * The arrays are kept as given, not copied.
     */
    public TrainerAdapter(int[] icons, String[] titles, String[] subtitles, String extraKey) {
        this.icons = icons;
        this.titles = titles;
        this.subtitles = subtitles;
        this.extraKey = extraKey;
    }

    @Override
    public TrainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trainer, parent, false);
        TrainerViewHolder holder = new TrainerViewHolder(v);
        holder.titleView = v.findViewById(R.id.trainer_title);
        holder.subtitleView = v.findViewById(R.id.trainer_subtitle);
        holder.iconView = v.findViewById(R.id.trainer_icon);
        holder.itemView = v;
        return holder;
    }

    @Override
    public void onBindViewHolder(TrainerViewHolder holder, int position) {
        holder.titleView.setText(titles[position]);
        holder.subtitleView.setText(subtitles[position]);
        holder.iconView.setImageResource(icons[position]);
        // The click listener is replaced on every bind, so a recycled row always opens the
        // position it now shows.
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, PreviewTrainingActivity.class);
            // Example: the first row (position 0) sends 1, and the third row sends 3.
            intent.putExtra(extraKey, position + 1);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
