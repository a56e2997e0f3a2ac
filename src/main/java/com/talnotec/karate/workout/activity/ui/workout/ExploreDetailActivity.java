/*
 * Lists every program of one section through a single-section adapter and opens a tapped program
 * according to its type: type 1 opens the week view and type 2 opens the day preview at its first
 * day, while any other type does nothing. The program list arrives as a JSON array that Gson
 * decodes into ProgramObject items.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sections.ProgramAdapter;
import app.ui.adapter.ProgramCallback;
import app.ui.adapter.ProgramListAdapter;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the whole list of one home section, titled with the name in PLAN_LIST_NAME; the
 * programs come as JSON in PLAN_MORE.
 */
public class ExploreDetailActivity extends AppCompatActivity implements ProgramCallback {
    public RecyclerView mDetailExploreRc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("PLAN_LIST_NAME");
        setTitle(name);
        // The TypeToken keeps the element type, so Gson builds ProgramObject items instead of
        // generic maps.
        ArrayList<ProgramObject> items = new Gson().fromJson(getIntent().getStringExtra("PLAN_MORE"),
                new TypeToken<ArrayList<ProgramObject>>() {}.getType());
        ProgramAdapter adapter = new ProgramAdapter();
        // The whole list is shown, so the section never offers more.
        adapter.addSection(new ProgramListAdapter(name, items, this, items.size()));
        mDetailExploreRc.setLayoutManager(new LinearLayoutManager(this));
        mDetailExploreRc.setAdapter(adapter);
    }

    @Override
    public void onProgramSelected(ProgramObject programObject) {
        if (programObject.type == 1) {
            Intent intent = new Intent(this, WeekActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", programObject);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (programObject.type == 2) {
            Intent intent = new Intent(this, PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN", programObject);
            // Preview days are 0-based, as in WeekActivity.startDay, so 0 opens the first day.
            bundle.putInt("DAY_NUMBER", 0);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onItemsSelected(String title, List<ProgramObject> items) {
    }
}
