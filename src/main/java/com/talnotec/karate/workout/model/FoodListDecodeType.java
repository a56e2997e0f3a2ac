package com.talnotec.karate.workout.model;

import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

import reflect.TypeCapture;

/**
 * Keeps the element type of a food list for decoding.
 */
class FoodListDecodeType extends TypeCapture<List<Food>> {
    public FoodListDecodeType() {}
}
