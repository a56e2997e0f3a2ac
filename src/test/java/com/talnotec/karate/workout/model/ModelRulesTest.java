/*
 * Checks small rules of the model classes. DayPlan numbers exercises as they are added, Exercise
 * formats a value by its unit, and Meal and MealFavorite total energy and build descriptions from
 * their foods. The food helper gives each food a second serving of 999 calories, so a total that
 * read past the first serving would show at once.
 */
package com.talnotec.karate.workout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private static Food food(String name, String calories, float scale) {
        Serving serving = new Serving();
        serving.setCalories(new BigDecimal(calories));
        Serving second = new Serving();
        second.setCalories(new BigDecimal("999"));
        Food food = new Food();
        food.setName(name);
        food.setServings(new ArrayList<>(Arrays.asList(serving, second)));
        // Scale multiplies the first serving's calories in the energy totals below.
        food.scale = scale;
        return food;
    }

    @Test
    public void addExerciseNumbersPositionsAndClonesStartFresh() {
        DayPlan plan = new DayPlan();
        ExerciseRef first = new ExerciseRef(1, 20);
        plan.addExercise(first);
        plan.addExercise(new ExerciseRef(2, 20));
        // The clone keeps the action id but takes the next position when added, so positions
        // follow the order of adding.
        ExerciseRef copy = (ExerciseRef) first.clone();
        plan.addExercise(copy);

        assertEquals(0, first.position);
        assertEquals(2, copy.position);
        assertEquals(1, copy.actionId);
        // exerciseCount rises with each add and always matches the list size.
        assertEquals(3, plan.exerciseCount);
        assertEquals(3, plan.exercises.size());
    }

    @Test
    public void formatValueShowsTimeForSecondsAndCountOtherwise() {
        Exercise timed = new Exercise();
        timed.unit = "s";
        // 125 seconds is 2 min 5 s, zero-padded as mm:ss.
        assertEquals("02:05", timed.formatValue(125));

        Exercise counted = new Exercise();
        counted.unit = "x";
        // A counted exercise gives the number with the unit after it.
        assertEquals("12x", counted.formatValue(12));
    }

    @Test
    public void mealTotalsFirstServingTimesScale() {
        Meal meal = new Meal(20240101L, 1, Arrays.asList(food("Rice", "100", 1.5f), food("Egg", "70", 1f)), "12:30");
        // 1.5 × 100 + 1 × 70 = 220. The 999 second servings never count.
        assertEquals(220f, meal.getEnergy(), 0.001f);
        // Every name gets a trailing comma and space, including the last one.
        assertEquals("Rice, Egg, ", meal.getDescriptions());

        meal.setFoodList(Collections.singletonList(food("Apple", "50", 2f)));
        // setFoodList recomputes both totals from the new list: 2 × 50 = 100.
        assertEquals(100f, meal.getEnergy(), 0.001f);
        assertEquals("Apple, ", meal.getDescriptions());
    }

    @Test
    public void mealFavoriteCopiesFoodsIntoItsOwnList() {
        List<Food> own = new ArrayList<>();
        MealFavorite favorite = new MealFavorite("Lunch", "", 0f, own);
        List<Food> given = Collections.singletonList(food("Rice", "100", 1.5f));

        // The given list is immutable. The favorite copies its items into the list it was built
        // with rather than keeping the given one.
        favorite.setFoodList(given);

        assertSame(own, favorite.foods);
        assertNotSame(given, favorite.foods);
        assertEquals(1, own.size());
        // The totals are set along with the foods: 1.5 × 100 = 150.
        assertEquals(150f, favorite.energy, 0.001f);
        assertEquals("Rice, ", favorite.descriptions);
    }
}
