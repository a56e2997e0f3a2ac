/*
 * Points to an action by actionId with a time, plus the list position and completion flag that a
 * DayPlan uses. It is parceled as three ints and one byte and rebuilt by CREATOR in the same
 * order.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExerciseRef
implements Parcelable, Cloneable {

    /**
     * ID of action referenced.
     */
	@com.google.gson.annotations.SerializedName("actionId")
    public int actionId;
    
    @com.google.gson.annotations.SerializedName("time")
    public int time;
    
    /**
     * Position index within the reference list, assigned when the
     * exercise is added to a day plan.
     */
    public int position;

    /**
     * Whether this exercise has been completed.
     */
    public boolean completed;

    public ExerciseRef() {
        this.completed = false;
    }

    public ExerciseRef(final int actionId, final int time) {
        this.completed = false;
        this.actionId = actionId;
        this.time     = time;
    }

    // Leaves every field at its default value.
    public ExerciseRef(final int ignored) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt     (this.actionId);
        parcel.writeInt     (this.time);
        parcel.writeInt     (this.position);
        // The boolean travels as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte    ((byte) (this.completed ? 1 : 0));

    }

    public static final Parcelable.Creator<ExerciseRef> CREATOR = new Parcelable.Creator<ExerciseRef>() {
        @Override
        public ExerciseRef createFromParcel(final Parcel parcel) {
            // The int constructor leaves every field at its default, and the four reads below then
            // overwrite each one in write order.
            final ExerciseRef exerciseRef = new ExerciseRef(0);
            exerciseRef.actionId = parcel.readInt();
            exerciseRef.time = parcel.readInt();
            exerciseRef.position = parcel.readInt();
            exerciseRef.completed = parcel.readByte() != 0;
            return exerciseRef;
        }

        @Override
        public ExerciseRef[] newArray(final int size) {
            return new ExerciseRef[size];
        }
    };

    @Override
    public Object clone()
    {
    	// Only actionId and time are copied. The copy starts with position 0 and completed false,
    	// so adding it to a DayPlan gives it a fresh position.
    	ExerciseRef newExercise = new ExerciseRef();
    	newExercise.actionId = actionId;
    	newExercise.time = time;
    	return newExercise;
    }
}
