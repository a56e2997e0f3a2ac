/*
 * Builds the belt list from parallel arrays of names and icons plus one level label per belt, and
 * hands all three to TrainerAdapter with the extra key "belt". The labels are numbered from 1 in
 * array order, so the first belt reads level 1 and the seventh reads level 7.
 */
package com.talnotec.karate.workout.activity.ui.trainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talnotec.karate.workout.R;

import trainer.ui.TrainerAdapter;

/**
 * The belts; a belt opens the training preview with its number ("belt", from 1), which is also the
 * level of the techniques it lists.
 */
public class KarateBeltFragment extends Fragment {
    /**
     * Public because the training preview indexes it at belt - 1 to name a belt program and its
     * image. Its order must match BELT_ICONS.
     */
    public static final String[] BELT_NAMES = {"White Belt", "Yellow Belt", "Orange Belt", "Green Belt",
            "Blue Belt", "Brown Belt", "Black Belt"};
    private static final int[] BELT_ICONS = {R.drawable.white_belt, R.drawable.yellow_belt, R.drawable.orange_belt,
            R.drawable.green_belt, R.drawable.blue_belt, R.drawable.brown_belt, R.drawable.black_belt};

    public RecyclerView mBeltsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_karate_belt, container, false);
        ButterKnife.bind(this, root);
        // One level label per belt keeps the three arrays passed to the adapter the same length.
        String[] levels = new String[BELT_NAMES.length];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = getString(R.string.trainer_belt_level, i + 1);
        }
        mBeltsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBeltsList.setAdapter(new TrainerAdapter(BELT_ICONS, BELT_NAMES, levels, "belt"));
        return root;
    }
}
