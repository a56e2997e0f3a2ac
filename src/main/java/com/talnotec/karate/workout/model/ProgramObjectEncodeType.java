package com.talnotec.karate.workout.model;

import reflect.TypeCapture;

/**
 * Captures the full generic type for writing program JSON.
 */
class ProgramObjectEncodeType extends TypeCapture<ProgramObject> {
    public ProgramObjectEncodeType() {}
}
