package app.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.karate.workout.R;

import app.click.SwitchClickListener;
import recycler.RecyclerHolder;

/**
 * Holder for an exercise progress row with preview, delete and edit buttons.
 */
public final class ExerciseProgressHolder extends RecyclerHolder {

    public final WorkoutProgressAdapter listener;

    public final TextView titleText;
    public final TextView durationText;

    public final ProgressBar progressBar;

    public ExerciseProgressHolder(WorkoutProgressAdapter listener, View view) {
        super(view);
        this.listener = listener;

        titleText = view.findViewById(R.id.title);
        durationText = view.findViewById(R.id.timeView);

        progressBar = view.findViewById(R.id.playerSeeker);

        // All three buttons share click kind 17, so the handler tells them apart by the clicked
        // view.
        view.findViewById(R.id.btPreview).setOnClickListener(new SwitchClickListener(this, 17));
        view.findViewById(R.id.btDelete).setOnClickListener(new SwitchClickListener(this, 17));
        view.findViewById(R.id.btEdit).setOnClickListener(new SwitchClickListener(this, 17));
    }
}
