package com.talnotec.karate.workout.activity.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.list.adapter.WorkoutViewHolder;

import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllWorkoutActivityTest {

    @Test
    public void listsEveryProgramWithoutTheSectionHeadsAndOpensTheTappedOne() {
        AllWorkoutActivity activity = Robolectric.buildActivity(AllWorkoutActivity.class).setup().get();

        assertEquals(14, activity.mAll.getAdapter().getItemCount());
        WorkoutViewHolder first = (WorkoutViewHolder) activity.mAll.findViewHolderForAdapterPosition(0);
        assertEquals("Karate Beginner", first.titleText.getText().toString());
        assertEquals("28 minutes - Level 1", first.descriptionText.getText().toString());
        activity.mAll.scrollToPosition(4);
        shadowOf(activity.getMainLooper()).idle();
        WorkoutViewHolder drills = (WorkoutViewHolder) activity.mAll.findViewHolderForAdapterPosition(4);
        assertEquals("Punch Drills", drills.titleText.getText().toString());

        drills.itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(7, ((ProgramObject) preview.getParcelableExtra("PLAN")).id);
    }
}
