/*
 * Holds one finished workout session as a mutable bean with plain getters and setters that can
 * cross between components as a Parcelable. writeToParcel and CREATOR must walk the thirteen
 * fields in the same order and with the same types, because a parcel carries no field names. The
 * nested ProgramObject travels inside the same parcel. getRealDuration derives the measured length
 * from the two timestamps, apart from the stored duration field.
 */
package com.talnotec.karate.workout.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One finished workout session as kept in the history table; date is the day the session belongs
 * to, stored in the dateId column.
 */
public class HistoryItem implements Parcelable {
    private int id;
    private long startTime;
    private long endTime;
    private String name;
    private int calories;
    private int duration;
    private long date;
    private String start;
    private boolean passed;
    private int programId;
    private int dayIndex;
    private int exerciseCount;
    private ProgramObject programObject;

    /**
     * Leaves every field at zero, false or null; CREATOR relies on it and then assigns each field
     * directly.
     */
    public HistoryItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Seconds between the session's start and end.
     */
    public int getRealDuration() {
        // Subtracts in long and divides before the cast, so the millisecond difference becomes
        // whole seconds truncated toward zero: a start of 1000 and an end of 91500 give 90. An end
        // before the start gives a negative value.
        return (int) ((endTime - startTime) / 1000);
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public ProgramObject getProgramObject() {
        return programObject;
    }

    public void setProgramObject(ProgramObject programObject) {
        this.programObject = programObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeString(name);
        parcel.writeInt(calories);
        parcel.writeInt(duration);
        parcel.writeLong(date);
        parcel.writeString(start);
        // The boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(passed ? 1 : 0);
        parcel.writeInt(programId);
        parcel.writeInt(dayIndex);
        parcel.writeInt(exerciseCount);
        // Writes the program nested in this parcel, with a null marker when there is none, so the
        // reader gets null back.
        parcel.writeParcelable(programObject, flags);
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new Parcelable.Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel parcel) {
            HistoryItem item = new HistoryItem();
            // Reads must follow the write order exactly: id, start and end times, name, calories,
            // duration, date, start, passed, program id, day index, exercise count, then the
            // program. Reading one field out of order shifts every value after it.
            item.id = parcel.readInt();
            item.startTime = parcel.readLong();
            item.endTime = parcel.readLong();
            item.name = parcel.readString();
            item.calories = parcel.readInt();
            item.duration = parcel.readInt();
            item.date = parcel.readLong();
            item.start = parcel.readString();
            item.passed = parcel.readInt() != 0;
            item.programId = parcel.readInt();
            item.dayIndex = parcel.readInt();
            item.exerciseCount = parcel.readInt();
            // Passes ProgramObject's class loader so the nested object can be rebuilt by its own
            // CREATOR.
            item.programObject = parcel.readParcelable(ProgramObject.class.getClassLoader());
            return item;
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };
}
