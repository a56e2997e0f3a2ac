package com.talnotec.karate.workout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayPlanParcelTest {

    @Test
    public void dayPlanWithExercisesSurvivesParcel() {
        DayPlan plan = new DayPlan();
        plan.name = "Day 1";
        plan.focus = "Kicks";
        plan.addExercise(new ExerciseRef(12, 30));
        ExerciseRef done = new ExerciseRef(4, 45);
        done.completed = true;
        plan.addExercise(done);

        Parcel parcel = Parcel.obtain();
        plan.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DayPlan back = DayPlan.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Day 1", back.name);
        assertEquals("Kicks", back.focus);
        assertEquals(2, back.exerciseCount);
        assertEquals(2, back.exercises.size());
        ExerciseRef first = back.exercises.get(0);
        assertEquals(12, first.actionId);
        assertEquals(30, first.time);
        assertEquals(0, first.position);
        assertFalse(first.completed);
        ExerciseRef second = back.exercises.get(1);
        assertEquals(4, second.actionId);
        assertEquals(45, second.time);
        assertEquals(1, second.position);
        assertTrue(second.completed);
    }
}
