/*
 * Gives Gson the List<Serving> type when servingListToJson serializes servings.
 */
package com.talnotec.karate.workout.model;

import com.talnotec.karate.workout.platform.model.Serving;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ServingListEncodeType extends TypeToken<List<Serving>> {
    public ServingListEncodeType() {}
}
