/*
 * Finds the program whose id equals the CUSTOM_ID extra and loads its plan file into a
 * ProgramList. The list is shown through WorkoutEditAdapter, wrapped first by the expandable
 * manager and then by the drag manager. The adapter gets this activity as its
 * CustomActivityCallback and the ProgramList as its data source. Changes reach storage only in
 * onPause, which writes the list as JSON to the plan's file. Picker results are merged into the
 * day at addGroupPosition.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabase;
import app.ui.CustomActivityCallback;
import app.ui.adapter.WorkoutEditAdapter;
import app.workout.data.AppRepository;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ExerciseRef;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.HashMap;
import java.util.List;

import plan.ProgramList;

/**
 * Edits one of the user's workouts (CUSTOM_ID): its days, each expanding to its exercises, which
 * can be added from the picker (request 1212), given another time or count, dragged, removed or
 * looked up. The plan file is written back whenever the screen is left.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements CustomActivityCallback {
    public RecyclerView mRecyclerView;
    public AdView mAdBanner;
    public ProgramObject plan;
    public ProgramList programList;
    public WorkoutEditAdapter adapter;
    public RecyclerViewExpandableItemManager expandableManager;
    public RecyclerViewDragDropManager dragManager;
    /**
     * Exercises keyed by id, loaded once at creation.
     */
    public HashMap<Integer, Exercise> exercises;
    public Bundle exerciseExtras;
    /**
     * The day whose add button opened the picker. onActivityResult reads it, so it must be set
     * before the picker starts.
     */
    public int addGroupPosition;
    public int editGroupPosition;
    public int editChildPosition;
    public AppRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdBanner.setVisibility(View.GONE);
        // The extras must carry CUSTOM_ID matching a stored program, since plan.name is read next;
        // when several match, the last one wins.
        int id = getIntent().getExtras().getInt("CUSTOM_ID");
        for (Object program : AppDatabase.getDatabase(this, "workout.db").getPrograms()) {
            if (((ProgramObject) program).id == id) {
                plan = (ProgramObject) program;
            }
        }
        setTitle(plan.name);
        repository = FitnessApplication.instance.repository;
        exercises = repository.loadExercisesById();
        programList = new ProgramList(repository.loadPlanFile(plan.plan));
        exerciseExtras = new Bundle();
        exerciseExtras.putInt("PARENT", 1);

        // The saved state restores which days were expanded.
        expandableManager = new RecyclerViewExpandableItemManager(savedInstanceState);
        dragManager = new RecyclerViewDragDropManager();
        adapter = new WorkoutEditAdapter();
        adapter.activity = this;
        adapter.dataSource = programList;
        adapter.moveController = expandableManager;
        // The drag and expand managers need stable item ids, so this is set before wrapping.
        adapter.setHasStableIds(true);
        // The expandable wrapper goes inside the drag wrapper, and the outer one is what the
        // RecyclerView shows.
        RecyclerView.Adapter wrapped = dragManager.createWrappedAdapter(expandableManager.createWrappedAdapter(adapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(wrapped);
        dragManager.attachRecyclerView(mRecyclerView);
        expandableManager.attachRecyclerView(mRecyclerView);
    }

    /**
     * The picker's exercises join the day whose add button opened it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            List<Exercise> selected = new Gson().fromJson(data.getExtras().getString("EXERCISE_LIST"), new TypeToken<List<Exercise>>() {
            }.getType());
            for (Exercise exercise : selected) {
                // Picked exercises are appended in the order returned, each keeping its own time.
                programList.days.get(addGroupPosition).addExercise(new ExerciseRef(exercise.id, exercise.time));
            }
            // After the refresh, expanding the day makes the new rows visible at once.
            adapter.notifyDataSetChanged();
            expandableManager.expandGroup(addGroupPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the app goes to the background, and rewrites the
        // whole list each time.
        repository.writeVersionedFile(plan.plan, programList.toJson());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back, which also passes through onPause and so saves the plan.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
