/*
 * Describes one meal: its date, repetition value, time text, reminder flag and foods. It also
 * holds an energy total and a comma-separated list of names, both derived from the foods.
 */
package com.talnotec.karate.workout.model;

import android.util.Log;

import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public class Meal {

    long date;
    List<Food> foodList = new ArrayList<>();
    int rep;
    /**
     * Defaults that the no-arg constructor relies on: time 08:00, no reminder, empty descriptions
     * and zero energy.
     */
    String time = "08:00";
    float energy;
    boolean isReminder = false;
    String descriptions = "";

    public Meal() {
        energy = 0f;
    }

    public long getDate() {
        return date;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public float getEnergy() {
        return energy;
    }

    public List<Food> getFoodList() {
        return foodList;
    }

    public int getRep() {
        return rep;
    }

    public String getTime() {
        return time;
    }

    public boolean isReminder() {
        return isReminder;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    /**
     * Keeps the caller's list object itself and rebuilds both derived values from it: each food
     * adds its name plus ", " and its first serving's calories times scale. Two foods at 100 and
     * 50 calories with scales 1.5 and 2 give 250 and "A, B, ". An empty list gives 0 and an empty
     * string. Every food needs at least one serving.
     */
    public void setFoodList(List<Food> foodList) {
        this.foodList = foodList;
        energy = 0;
        descriptions = "";
        for (Food f : foodList) {
            descriptions += f.getName() + ", ";
            energy = energy + ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }
    }

    public void setReminder(boolean reminder) {
        isReminder = reminder;
    }

    public void setRep(int rep) {
        this.rep = rep;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * descriptions already holds "" from its initializer, so appending starts from empty; each
     * food name is also logged under the tag HAHA.
     */
    public Meal(long date, int rep, List<Food> foodList, String time) {
        this.date = date;
        this.foodList = foodList;
        this.rep = rep;
        this.time = time;
        isReminder = false;
        energy = 0f;

        for (Food f : foodList) {
            Log.d("HAHA", "Food add:" + f.getName());
            descriptions += f.getName() + ", ";
            energy = energy + ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }
    }
}
