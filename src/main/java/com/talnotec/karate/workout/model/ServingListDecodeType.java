package com.talnotec.karate.workout.model;

import com.talnotec.karate.workout.platform.model.Serving;

import java.util.List;

import reflect.TypeCapture;

/**
 * Keeps the element type of a serving list for decoding.
 */
class ServingListDecodeType extends TypeCapture<List<Serving>> {
    public ServingListDecodeType() {}
}
