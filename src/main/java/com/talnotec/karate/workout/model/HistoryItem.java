package com.talnotec.karate.workout.model;

/**
 * One finished workout session as kept in the history table; date is the day the session belongs
 * to, stored in the dateId column.
 */
public class HistoryItem {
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
}
