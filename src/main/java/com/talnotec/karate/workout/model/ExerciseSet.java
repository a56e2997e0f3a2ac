/*
 * Parcels a labelled list of exercise entries: the label string first, then the list written as
 * typed parcelables.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ExerciseSet implements Parcelable {
    public static final Creator<ExerciseSet> CREATOR = new Creator<ExerciseSet>() {
        @Override
        public ExerciseSet createFromParcel(Parcel parcel) {
            ExerciseSet exerciseSet = new ExerciseSet();
            exerciseSet.label = parcel.readString();
            // Items are rebuilt with NamedStringList.CREATOR, so every element written from
            // exercises must be a NamedStringList for the round trip to work.
            exerciseSet.exercises = parcel.createTypedArrayList(NamedStringList.CREATOR);
            return exerciseSet;
        }

        @Override
        public ExerciseSet[] newArray(int size) {
            return new ExerciseSet[size];
        }
    };
    /**
     * Untyped list; null unless assigned or read from a parcel.
     */
    public ArrayList exercises;
    public String label;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeTypedList(this.exercises);
    }
}
