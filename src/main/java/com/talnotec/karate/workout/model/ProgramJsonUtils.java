/*
 * Static Gson helpers that turn programs, food lists and serving lists into JSON and back. Each
 * call builds a new Gson and passes a TypeToken subclass so the generic list types are kept.
 */
package com.talnotec.karate.workout.model;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public abstract class ProgramJsonUtils {

    /**
     * Serializes against the declared ProgramObject type.
     */
    public static String toJson(ProgramObject programObject) {
        Gson gsonConverter = new Gson();
        return gsonConverter.toJson(programObject,
                new ProgramObjectEncodeType().getType());
    }

    public static String foodListToJson(List foodList) {
        Gson gsonConverter = new Gson();
        return gsonConverter.toJson(foodList,
                new FoodListEncodeType().getType());
    }

    public static String servingListToJson(List servingList) {
        Gson gsonConverter = new Gson();
        return gsonConverter.toJson(servingList,
                new ServingListEncodeType().getType());
    }

    /**
     * Any exception during decoding is printed and turned into a null return, so callers must
     * check for null.
     */
    public static ProgramObject programFromJson(String json) {
        try {
            Type type = (new ProgramObjectDecodeType()).getType();
            Gson gsonConverter = new Gson();
            return (ProgramObject) gsonConverter.fromJson(json, type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike programFromJson, nothing is caught here: malformed JSON makes Gson throw to the
     * caller.
     */
    public static List foodListFromJson(String json) {
        TypeToken typeToken = new FoodListDecodeType();
        Gson gsonConverter = new Gson();
        return (List) gsonConverter.fromJson(json, typeToken.getType());
    }

    /**
     * Same contract as foodListFromJson, for Serving elements.
     */
    public static List servingListFromJson(String json) {
        TypeToken typeToken = new ServingListDecodeType();
        Gson gsonConverter = new Gson();
        return (List) gsonConverter.fromJson(json, typeToken.getType());
    }

}
