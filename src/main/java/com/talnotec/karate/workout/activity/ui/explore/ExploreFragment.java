/*
 * Builds the explore list from the repository's program list and opens a program when asked.
 * onCreateView inflates the layout and binds the views. onViewCreated then gives the vertical list
 * an ExploreSectionAdapter over the sections from loadSections, together with this fragment.
 * loadSections walks the entries in repository order and groups each run of programs under the
 * type 0 entry before it. openProgram picks the screen that opens from the program's type.
 */
package com.talnotec.karate.workout.activity.ui.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.ExploreSectionAdapter;
import app.list.adapter.RowSection;

import butterknife.ButterKnife;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;

/**
 * The explore tab: the shipped programs in the sections of the program file, each section a row
 * of program cards.
 */
public class ExploreFragment extends Fragment {
    public RecyclerView mExploreRc;
    public RecyclerView mFocusRc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        // ButterKnife.bind has to run here, in onCreateView, before onViewCreated reads
        // mExploreRc.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The outer list scrolls vertically with one row per section.
        mExploreRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Sections are rebuilt every time the view is created, so the whole program list is read
        // again each time.
        mExploreRc.setAdapter(new ExploreSectionAdapter(loadSections(), this));
    }

    /**
     * A type 0 entry of the program list starts a section under its name; the programs after it
     * fill that section.
     */
    public ArrayList<RowSection> loadSections() {
        ArrayList<RowSection> sections = new ArrayList<>();
        // section stays null until the first type 0 entry appears, so any programs listed before
        // it are dropped.
        RowSection section = null;
        for (ProgramObject programObject : FitnessApplication.instance.repository.loadProgramList()) {
            if (programObject.type == 0) {
                // Every section gets its own horizontal LayoutManager, because a RecyclerView
                // LayoutManager can be attached to only one RecyclerView at a time.
                section = new RowSection(programObject.name, new ArrayList(),
                        new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false), R.layout.explore_program_item);
                // The section is added before it has programs. Later entries are added to this
                // same object until the next type 0 entry replaces it.
                sections.add(section);
            } else if (section != null) {
                section.items.add(programObject);
            }
        }
        return sections;
    }

    public void openProgram(ProgramObject programObject) {
                    int type = programObject.type;
                    // Type 1 opens the week view; type 2 goes straight to the preview at day 0;
                    // any other type is ignored.
                    if (type == 1) {
                        Intent intent = new Intent(getContext(), WeekActivity.class);
                        Bundle bundle = new Bundle();
                        // Both target screens receive the program as a Parcelable under the key
                        // "PLAN".
                        bundle.putParcelable("PLAN", programObject);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        return;
                    } else if (type == 2) {
                        Intent intent2 = new Intent(getContext(), PreviewActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("PLAN", programObject);
                        bundle2.putInt("DAY_NUMBER", 0);
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        return;
                    } else {
                        return;
                    }
    }
}
