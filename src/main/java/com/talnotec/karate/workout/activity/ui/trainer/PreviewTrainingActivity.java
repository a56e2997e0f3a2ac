/*
 * Reads the stance or belt from the launching extras, seeds the TrainingViewModel's level and
 * category filters from a belt, applies the filters and observes the filtered list through
 * TrainingListObserver. The chip handlers pass only checks, never unchecks, to
 * TrainerToggleListener kinds 0 to 2. The duration dialog hands its two pickers to
 * DurationPickerListener. goWorkout turns the current filtered list into a program and adds it to
 * the same extras bundle that started this screen. It then opens the workout player, after an
 * interstitial when ads and the remote flag allow it.
 */
package com.talnotec.karate.workout.activity.ui.trainer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager2;
import app.click.AdCallback;
import app.onboarding.TwoDigitFormatter;

import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.databinding.ActivityPreviewTrainingBinding;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.ProgramObject2;

import java.util.List;

import storage.AdHelper;

import trainer.ui.DurationPickerListener;
import trainer.ui.PreviewAdapter;
import trainer.ui.TrainerToggleListener;
import trainer.ui.TrainingListObserver;
import trainer.ui.TrainingViewModel;

/**
 * The training preview, opened from a stance ("stance" extra) or a belt ("belt" extra, which also
 * sets the level of the techniques listed): filter chips, duration, the techniques' videos fetched
 * from the media host, and Go into the workout player.
 */
public class PreviewTrainingActivity extends AppCompatActivity {
    public static int state;

    public RecyclerView mDemoRc;
    public ProgressBar mProgressReady;
    public View mGoBtn;
    public TextView mProgressTxt;
    public TextView mResetBtn;
    public ImageView mBanner;
    public View mFilterCore;
    public View mFilterMove;

    public ActivityPreviewTrainingBinding binding;
    public TrainingViewModel viewModel;
    public AdHelper adHelper;
    public PreviewAdapter exerciseAdapter;
    /**
     * Holds the launching extras, or an empty bundle when there are none. goWorkout adds its keys
     * to this same bundle and passes it on, so the incoming stance and belt travel to the workout
     * too.
     */
    public Bundle extras;
    public int stance;
    public int belt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewTrainingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ButterKnife.bind(this);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        adHelper = AdHelper.getInstance(this);
        // Missing keys read as 0, so a screen opened from a stance has belt 0, and one opened from
        // a belt has stance 0.
        stance = extras.getInt("stance");
        belt = extras.getInt("belt");
        // The view model comes from this activity's ViewModelProvider, so filters and duration
        // survive rotation, while the filters are applied again in each onCreate.
        viewModel = new ViewModelProvider(this).get(TrainingViewModel.class);
        // A belt sets both filters to the same number, so belt 3 asks for level 3 and category 3.
        if (belt > 0) {
            viewModel.levelFilter.setValue(belt);
            viewModel.categoryFilter.setValue(belt);
        }
        // the list opens with the level and the checked chips' filters, as a chip tap applies them
        viewModel.applyFilters();
        exerciseAdapter = new PreviewAdapter();
        mDemoRc.setLayoutManager(new LinearLayoutManager(this));
        mDemoRc.setAdapter(exerciseAdapter);
        // The reset button opens the duration dialog rather than clearing anything.
        mResetBtn.setOnClickListener(v -> showDurationDialog());
        viewModel.filteredWorkouts.observe(this, new TrainingListObserver(this));
    }

    /**
     * A chip being unchecked is ignored here; only a newly checked chip reaches the toggle
     * listener.
     */
    public void onCheckedChangeListener(Chip chip, boolean checked) {
        if (checked) new TrainerToggleListener(this, 0).onCheckedChanged(chip, true);
    }

    public void onCheckedChangeModule(Chip chip, boolean checked) {
        if (checked) new TrainerToggleListener(this, 1).onCheckedChanged(chip, true);
    }

    public void onCheckedChangeTechniques(Chip chip, boolean checked) {
        if (checked) new TrainerToggleListener(this, 2).onCheckedChanged(chip, true);
    }

    public void showDurationDialog() {
        // Inflated without a parent because the dialog supplies the frame.
        View view = getLayoutInflater().inflate(R.layout.dialog_duration, null);
        NumberPicker minutePicker = view.findViewById(R.id.npk_minute);
        NumberPicker secondPicker = view.findViewById(R.id.npk_second);
        for (NumberPicker picker : new NumberPicker[] {minutePicker, secondPicker}) {
            picker.setMinValue(0);
            picker.setMaxValue(59);
            picker.setFormatter(new TwoDigitFormatter(2));
        }
        // The stored value is split with / 60 and % 60; a value of 125 sets the minute picker to 2
        // and the second picker to 5.
        minutePicker.setValue(viewModel.durationMinutes / 60);
        secondPicker.setValue(viewModel.durationMinutes % 60);
        // Cancel only closes the dialog; OK hands both pickers to DurationPickerListener, which
        // reads them.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.trainer_duration)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DurationPickerListener(this, minutePicker, secondPicker))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void goWorkout() {
        PreviewTrainingActivity training = this;
        // The workout needs at least one exercise; an empty list shows a toast and starts
        // nothing.
        if (((List) training.viewModel.filteredWorkouts.getValue()).size() > 0) {
            // Gson turns the program holding the filtered exercises into one JSON string for
            // LIST_EXERCISE.
            Gson converter = new Gson();
            ProgramObject2 program = new ProgramObject2();
            program.setExercises((List) training.viewModel.filteredWorkouts.getValue());
            // A positive stance picks a stance program whose name comes from the stance
            // array at index stance - 1; otherwise belt is used, and it must be 1 or more
            // because BELT_NAMES is indexed at belt - 1.
            ProgramObject programData = training.stance > 0 ?
                    new ProgramObject(5, 0, training.stance, 1,
                            training.getResources().getStringArray(R.array.stance)[training.stance - 1],
                            "ic_stance_" + training.stance + ".png", "stance.json") :
                    new ProgramObject(6, 100, training.belt, 1,
                            training.viewModel.searchText + " - " + KarateBeltFragment.BELT_NAMES[training.belt - 1],
                            KarateBeltFragment.BELT_NAMES[training.belt - 1].toLowerCase().replace(" ", "_") + ".png",
                            "stance.json");
            // These keys go into the launching extras, so a trainer session always starts with
            // DAY_NUMBER and PROGRESS at 0.
            training.extras.putParcelable("PLAN", programData);
            training.extras.putInt("DAY_NUMBER", 0);
            training.extras.putString("LIST_EXERCISE", converter.toJson(program));
            training.extras.putInt("PROGRESS", 0);
            // Both the "no ad" path and the disabled-remote-flag path open WorkoutActivity
            // directly; the ad path hands off to AdCallback to open it after the
            // interstitial.
            if (training.adHelper.canShowAd()) {
                if (FirebaseRemoteConfig.getInstance().getBoolean("inter_start")) {
                    AdManager2.getInstance().showInterstitial(training, new AdCallback(training, 4));
                } else {
                    Intent intent6 = new Intent(training, WorkoutActivity.class);
                    intent6.putExtras(training.extras);
                    training.startActivity(intent6);
                }
            } else {
                Intent intent7 = new Intent(training, WorkoutActivity.class);
                intent7.putExtras(training.extras);
                training.startActivity(intent7);
            }
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(training, "Need at least 1 exercise ", 0).show();
            return;
        }
    }
}
