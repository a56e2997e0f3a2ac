/*
 * Gives Gson the List<Serving> type, kept by subclassing, for servingListFromJson.
 */
package com.talnotec.karate.workout.model;

import com.talnotec.karate.workout.platform.model.Serving;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ServingListDecodeType extends TypeToken<List<Serving>> {
    public ServingListDecodeType() {}
}
