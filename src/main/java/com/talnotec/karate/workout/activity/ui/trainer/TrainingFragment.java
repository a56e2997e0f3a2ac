/*
 * Inflates the start screen and sends both tiles to one click handler. The handler navigates by
 * view id to the warm-up or the belt destination through the fragment's NavController.
 */
package com.talnotec.karate.workout.activity.ui.trainer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.talnotec.karate.workout.R;

/**
 * The trainer's start screen (the home "Training" tile): warm-up or the belt list.
 */
public class TrainingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_training, container, false);
        root.findViewById(R.id.warming_up).setOnClickListener(this::onClick);
        root.findViewById(R.id.what_your_belt).setOnClickListener(this::onClick);
        return root;
    }

    /**
     * Uses the nav controller found from the clicked view. Any other view id is ignored, and
     * neither destination receives arguments.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.warming_up /* 2131362892 */:
                Navigation.findNavController(v).navigate(R.id.action_deck_packages_to_warming_up, null);
                return;
            case R.id.what_your_belt /* 2131362942 */:
                Navigation.findNavController(v).navigate(R.id.action_deck_packages_to_nav_trainer2, null);
                return;
            default:
                return;
        }
    }
}
