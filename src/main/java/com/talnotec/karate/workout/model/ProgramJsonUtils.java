package com.talnotec.karate.workout.model;

import java.lang.reflect.Type;
import java.util.List;

import json.JsonConverter;
import reflect.TypeCapture;

public abstract class ProgramJsonUtils {

    public static String toJson(ProgramObject programObject) {
        JsonConverter gsonConverter = new JsonConverter();
        return gsonConverter.toJson(programObject,
                new ProgramObjectEncodeType().type);
    }

    /**
     * A type token is used so the element type of the list is kept for the converter.
     */
    public static String foodListToJson(List foodList) {
        JsonConverter gsonConverter = new JsonConverter();
        return gsonConverter.toJson(foodList,
                new FoodListEncodeType().type);
    }

    public static String servingListToJson(List servingList) {
        JsonConverter gsonConverter = new JsonConverter();
        return gsonConverter.toJson(servingList,
                new ServingListEncodeType().type);
    }

    /**
     * Returns null on any parsing failure instead of throwing, so callers must check for null.
     */
    public static ProgramObject programFromJson(String json) {
        try {
            Type type = (new ProgramObjectDecodeType()).type;
            JsonConverter gsonConverter = new JsonConverter();
            return (ProgramObject) gsonConverter.fromJson(json, type);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike programFromJson, parse errors propagate to the caller here.
     */
    public static List foodListFromJson(String json) {
        TypeCapture typeToken = new FoodListDecodeType();
        JsonConverter gsonConverter = new JsonConverter();
        return (List) gsonConverter.fromJson(json, typeToken.type);
    }

    public static List servingListFromJson(String json) {
        TypeCapture typeToken = new ServingListDecodeType();
        JsonConverter gsonConverter = new JsonConverter();
        return (List) gsonConverter.fromJson(json, typeToken.type);
    }

}
