/*
 * Gives Gson the full List<Food> type, kept by subclassing, for foodListFromJson.
 */
package com.talnotec.karate.workout.model;

import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class FoodListDecodeType extends TypeToken<List<Food>> {
    public FoodListDecodeType() {}
}
