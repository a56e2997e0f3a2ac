/*
 * Maps a named program with a focus and an exercise list to the JSON keys name, focus and
 * exercises for Gson.
 */
package com.talnotec.karate.workout.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ProgramObject2 {
    @SerializedName("name")
    private String name;
    @SerializedName("focus")
    private String focus;
    /**
     * Starts as an empty list, so getExercises is non-null until setExercises stores another
     * reference.
     */
    @SerializedName("exercises")
    private List<Exercise> exercises = new ArrayList<>();

    public final List getExercises() {
        return this.exercises;
    }

    public final void setExercises(List exercises) {
        this.exercises = exercises;
    }

    public final void setFocus(String focus) {
        this.focus = focus;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
