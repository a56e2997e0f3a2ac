/*
 * Lists the stances with TrainerAdapter, passing the icon, name and subtitle arrays in parallel
 * with the extra key "stance". Names and subtitles come from the stance and stance_sub string
 * arrays. The training preview indexes the same stance array at stance - 1 to name its program.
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
 * Warm-up: the stances; a stance opens the training preview with its number ("stance", from 1).
 */
public class TrainerFragment extends Fragment {
    public RecyclerView mRcTrainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_trainer, container, false);
        ButterKnife.bind(this, root);
        mRcTrainer.setLayoutManager(new LinearLayoutManager(getContext()));
        // Icons are matched to rows by position, so their order must follow the stance array.
        mRcTrainer.setAdapter(new TrainerAdapter(new int[] {R.drawable.lv1, R.drawable.lv2, R.drawable.lv3, R.drawable.lv4},
                getResources().getStringArray(R.array.stance),
                getResources().getStringArray(R.array.stance_sub), "stance"));
        return root;
    }
}
