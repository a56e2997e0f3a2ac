/*
 * Records a dated weight and height, defaulting to 65 and 175 when built without arguments.
 */
package com.talnotec.karate.workout.model;

public class UserObject {
    private long date;

    private float weight;
    private float height;

    public UserObject() {
        weight = 65f;
        height = 175f;
    }

    public long getDate() {
        return date;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Multiplies weight by 2.20462, the pounds-per-kilogram factor, so the default 65 gives about
     * 143.3.
     */
    public float getLbs() {
        return weight*2.20462f;
    }

    public float getWeight() {
        return weight;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * Stores all three values as given, with no checks.
     */
    public UserObject(long date, float weight, float height) {
        this.date = date;
        this.weight = weight;
        this.height = height;
    }
}
