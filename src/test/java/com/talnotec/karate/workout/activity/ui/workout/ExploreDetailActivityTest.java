package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.ui.adapter.ProgramItemViewHolder;

import com.google.gson.Gson;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreDetailActivityTest {

    @Test
    public void listsTheSectionsProgramsAndOpensTheTappedOne() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<Integer, ProgramObject> programs = FitnessApplication.getInstance(context).repository.loadProgramsMap();
        Intent intent = new Intent(context, ExploreDetailActivity.class);
        intent.putExtra("PLAN_LIST_NAME", "Get Started");
        intent.putExtra("PLAN_MORE", new Gson().toJson(List.of(programs.get(15), programs.get(2))));
        ExploreDetailActivity activity = Robolectric.buildActivity(ExploreDetailActivity.class, intent).setup().get();

        assertEquals("Get Started", activity.getTitle().toString());
        ProgramItemViewHolder first = (ProgramItemViewHolder) activity.mDetailExploreRc.findViewHolderForAdapterPosition(1);
        ProgramItemViewHolder second = (ProgramItemViewHolder) activity.mDetailExploreRc.findViewHolderForAdapterPosition(2);
        assertEquals("First Lesson", first.nameText.getText().toString());
        assertEquals("Karate Intermediate", second.nameText.getText().toString());

        second.clickArea.performClick();
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(2, ((ProgramObject) week.getParcelableExtra("PLAN")).id);
    }
}
