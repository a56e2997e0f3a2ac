/*
 * Plain mutable row holder with public fields and no constructor, so new instances start at zero
 * and null.
 */
package com.talnotec.karate.workout.model;

/**
 * One row of the workout.db reminder table: the time as "HH:mm", the repeat days as a bitmask (bit
 * i is the i-th day of the week array, Sunday first) and the on/off flag as 1 or 0.
 */
public class Reminder {
    public int id;
    public String time;
    public int repeat;
    public int active;
}
