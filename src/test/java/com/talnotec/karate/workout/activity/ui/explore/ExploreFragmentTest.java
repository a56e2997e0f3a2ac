/*
 * A Robolectric test of the explore tab. It selects the category item in the main screen's bottom
 * navigation and finds the fragment shown by the nav host. It then reads an outer list of section
 * rows, each holding a nested list of program cards. layout() gives a list a fixed size so its
 * rows are bound. card() scrolls a nested list to a position before laying it out, and names()
 * collects every card title through card(). Tapping cards checks which screen each section opens
 * and which program and day it passes.
 */
package com.talnotec.karate.workout.activity.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.list.adapter.SectionViewHolder;
import app.list.adapter.WorkoutViewHolder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WeekActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentTest {

    @Test
    public void exploreTabListsTheProgramsBySectionAndOpensTheTappedOne() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);
        // Selecting the item drives navigation, and the idle that follows lets the fragment
        // transaction run before the fragment is looked up.
        bnv.setSelectedItemId(R.id.navigation_category);
        shadowOf(activity.getMainLooper()).idle();
        // The nav host's child manager holds the destinations, and its primary navigation fragment
        // is the one currently shown.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        ExploreFragment explore = (ExploreFragment) shown;
        RecyclerView sections = explore.mExploreRc;
        layout(sections);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            // Reading a title by position relies on every section being bound inside the 4000 px
            // layout; an unbound one would give a null holder.
            titles.add(section(sections, i).titleText.getText().toString());
        }
        assertEquals(List.of("Karate Programs", "Techniques", "Fitness for Karate", "Get Started"), titles);
        assertEquals(List.of("Karate Beginner", "Karate Intermediate", "Karate Advanced", "Kicks Challenge"),
                names(section(sections, 0).recyclerView));
        assertEquals(List.of("Punch Drills", "Block Drills", "Stance Training", "Kata Warm-up"),
                names(section(sections, 1).recyclerView));

        // Card 3 of the first section is "Kicks Challenge", and it opens the week screen with
        // program id 4.
        card(section(sections, 0).recyclerView, 3).itemView.performClick();
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(4, ((ProgramObject) week.getParcelableExtra("PLAN")).id);

        // A card in the second section opens the preview screen directly, passing program 7 and
        // day 0, rather than the week screen.
        card(section(sections, 1).recyclerView, 0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(7, ((ProgramObject) preview.getParcelableExtra("PLAN")).id);
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }

    private static void layout(RecyclerView list) {
        // Both sizes are EXACTLY, so the list takes 1080 x 4000 px no matter what its content is.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static SectionViewHolder section(RecyclerView list, int position) {
        return (SectionViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static WorkoutViewHolder card(RecyclerView list, int position) {
        // Scrolling first brings the position into the laid-out range. Without it, a card past the
        // visible area would have no holder, and the cast would yield null.
        list.scrollToPosition(position);
        layout(list);
        return (WorkoutViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each card is scrolled into view in turn, so the returned titles follow adapter order
        // even when the list is wider or taller than the layout.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(card(list, i).titleText.getText().toString());
        }
        return names;
    }
}
