/*
 * Holds one day of a plan: a name, a focus and an ordered list of ExerciseRef entries that
 * addExercise numbers from exerciseCount. The parcel form carries the list, name, focus and count
 * in that order, and CREATOR reads them back the same way; time is not part of it. clone relies on
 * Object.clone, so the copy shares the same exercises list object.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class DayPlan implements Parcelable, Cloneable {

	@com.google.gson.annotations.SerializedName("name")
	public String name;
	
	@com.google.gson.annotations.SerializedName("focus")
	public String focus;
	
    @com.google.gson.annotations.SerializedName("exercises")
	public List<ExerciseRef> exercises;
    public int exerciseCount;
    public int time;

    /**
     * Starting with an empty list lets addExercise append at once without a null check.
     */
    public DayPlan() {
         name = "";
         exercises = new ArrayList<>();
         exerciseCount = 0;
         focus = "";
    }

    // Leaves every field at its default value.
    public DayPlan(final int ignored) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeTypedList(this.exercises);
        parcel.writeString(this.name);
        parcel.writeString(this.focus);
        parcel.writeInt(this.exerciseCount);
    }

    /**
     * The ref takes the current count as its position, and then the count grows: on a new plan the
     * first ref gets 0 and exerciseCount becomes 1. The count is not taken from exercises.size(),
     * so a list filled another way keeps counting from the stored value.
     */
    public void addExercise(final ExerciseRef exerciseRef) {
        exerciseRef.position = this.exerciseCount++;
        this.exercises.add(exerciseRef);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (DayPlan) super.clone();
    }
    
    public static final Parcelable.Creator<DayPlan> CREATOR = new Parcelable.Creator<DayPlan>() {
        @Override
        public DayPlan createFromParcel(final Parcel parcel) {
            final DayPlan dayPlan = new DayPlan(0);
            dayPlan.exercises = parcel.createTypedArrayList(ExerciseRef.CREATOR);
            dayPlan.name = parcel.readString();
            dayPlan.focus = parcel.readString();
            dayPlan.exerciseCount = parcel.readInt();
            return dayPlan;
        }

        @Override
        public DayPlan[] newArray(final int size) {
            return new DayPlan[size];
        }
    };
}
