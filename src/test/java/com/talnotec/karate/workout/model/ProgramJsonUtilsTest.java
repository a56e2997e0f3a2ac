/*
 * Round-trips a program, a food list and a serving list through ProgramJsonUtils' writers and
 * readers, and checks that every field survives. Reading the program back shows how the
 * constructor's arguments map to type, id, level, total, name, image and plan; premium and focus
 * are set on their own. Malformed JSON reads as null instead of throwing. Servings read back unset
 * nutrients as zero.
 */
package com.talnotec.karate.workout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talnotec.karate.workout.platform.model.Food;
import com.talnotec.karate.workout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramJsonUtilsTest {

    private static Serving serving(String calories, String description) {
        Serving serving = new Serving();
        serving.setCalories(new BigDecimal(calories));
        serving.setServingDescription(description);
        return serving;
    }

    @Test
    public void programRoundTrip() {
        ProgramObject program = new ProgramObject(6, 100, 3, 1, "Kata - Green belt", "green_belt.png", "stance.json");
        program.premium = 1;
        program.focus = "legs";

        String json = ProgramJsonUtils.toJson(program);
        // Besides the round trip, this pins the key under which the plan file name is written.
        assertTrue(json, json.contains("\"plan\":\"stance.json\""));

        ProgramObject back = ProgramJsonUtils.programFromJson(json);
        assertEquals(6, back.type);
        assertEquals(100, back.id);
        assertEquals(3, back.level);
        assertEquals(1, back.total);
        assertEquals(1, back.premium);
        assertEquals("Kata - Green belt", back.name);
        assertEquals("green_belt.png", back.image);
        assertEquals("stance.json", back.plan);
        assertEquals("legs", back.focus);
    }

    @Test
    public void programFromBadJsonIsNull() {
        // The object lacks its closing brace and its id is text, and the reader gives null for it.
        assertNull(ProgramJsonUtils.programFromJson("{\"id\": \"not a number\""));
    }

    @Test
    public void foodListRoundTrip() {
        Food food = new Food();
        food.setId(7L);
        food.setName("Rice");
        food.setBrandName("custom");
        food.scale = 1.5f;
        food.setServings(new ArrayList<>(Collections.singletonList(serving("130.5", "1 cup"))));

        // The readers return a raw List, so items are cast on the way out.
        List back = ProgramJsonUtils.foodListFromJson(ProgramJsonUtils.foodListToJson(Collections.singletonList(food)));

        Food read = (Food) back.get(0);
        assertEquals(Long.valueOf(7L), read.getId());
        assertEquals("Rice", read.getName());
        assertEquals("custom", read.getBrandName());
        // A delta of 0 demands an exact match, which 1.5 allows because it is exact in binary.
        assertEquals(1.5f, read.scale, 0f);
        Serving readServing = read.getServings().get(0);
        // compareTo ignores BigDecimal scale where equals would not, so 130.5 matches 130.50.
        assertEquals(0, new BigDecimal("130.5").compareTo(readServing.getCalories()));
        assertEquals("1 cup", readServing.getServingDescription());
    }

    @Test
    public void servingListRoundTrip() {
        List<Serving> servings = new ArrayList<>();
        servings.add(serving("52", "1 apple"));
        servings.add(serving("95", "1 large apple"));

        List back = ProgramJsonUtils.servingListFromJson(ProgramJsonUtils.servingListToJson(servings));

        assertEquals(2, back.size());
        Serving second = (Serving) back.get(1);
        assertEquals(0, new BigDecimal("95").compareTo(second.getCalories()));
        assertEquals("1 large apple", second.getServingDescription());
        // Protein was never set, yet it reads back as zero, not null.
        assertEquals(0, BigDecimal.ZERO.compareTo(second.getProtein()));
    }
}
