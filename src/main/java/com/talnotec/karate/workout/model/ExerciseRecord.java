/*
 * Mutable holder for one exercise name with its reps, sets and rest seconds.
 */
package com.talnotec.karate.workout.model;

public final class ExerciseRecord {

    public String     name;
    public int        reps;
    public int        sets;
    public int        restSeconds;

}
