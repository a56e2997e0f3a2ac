/*
 * Names a saved meal and keeps its foods, energy total and list of names.
 */
package com.talnotec.karate.workout.model;

import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public class MealFavorite {

    public String name;
    public String descriptions;
    public float energy;
    public List<Food> foods;

    public MealFavorite(String name, String descriptions, float energy, List<Food> foods) {
        this.name = name;
        this.descriptions = descriptions;
        this.energy = energy;
        this.foods = foods;
    }

    /**
     * Copies the given foods into this object's own list, creating it when null, then recomputes
     * energy and descriptions as first-serving calories times scale for each food. A list passed
     * to the constructor is cleared and refilled in place.
     */
    public void setFoodList(List<Food> foodList) {
        if(foods == null) foods = new ArrayList<>();
        foods.clear();
        foods.addAll(foodList);
        energy = 0;
        descriptions = "";
        for (Food f : foods) {
            descriptions += f.getName() + ", ";
            energy = energy + ((Serving) f.getServings().get(0)).getCalories().floatValue() * f.scale;
        }
    }
}
