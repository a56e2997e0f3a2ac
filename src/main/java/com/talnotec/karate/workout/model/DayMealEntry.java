/*
 * Pairs a DayMeal with an untyped list of meals; both fields are null until assigned.
 */
package com.talnotec.karate.workout.model;

import java.util.ArrayList;

public final class DayMealEntry {
    public DayMeal dayMeal;
    public ArrayList meals;
}
