/*
 * Shows one row per program with its name, a progress bar and the count left. onCreateViewHolder
 * saves the context and creates a new AdHelper each time a holder is made; onBindViewHolder reads
 * both, so binding depends on a prior creation. The public programs list is assigned elsewhere and
 * must be non-null before getItemCount runs.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import storage.AdHelper;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

public final class WorkoutProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList programs;
    public MyWorkoutActivity activity;
    public AdHelper progressRepo;
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        progressRepo = new AdHelper(context);
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131558677, null);
        return new ExerciseProgressHolder(this, v);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        ExerciseProgressHolder h = (ExerciseProgressHolder) rawHolder;
        ProgramObject prog = (ProgramObject) programs.get(position);
        // The completed count is read once and used for both the bar and the text.
        int completed = progressRepo.getProgress(prog.id);
        h.titleText.setText(prog.name);
        h.progressBar.setMax(prog.total);
        h.progressBar.setProgress(completed);
        // With total 20 and 8 completed the text is the string resource followed by ": 12".
        String remaining = context.getString(2132017584) + ": " + (prog.total - completed);
        h.durationText.setText(remaining);
    }

    @Override
    public final int getItemCount() {
        return programs.size();
    }
}
