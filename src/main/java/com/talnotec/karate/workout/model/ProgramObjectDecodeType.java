package com.talnotec.karate.workout.model;

import reflect.TypeCapture;

/**
 * Captures the full generic type for reading program JSON.
 */
class ProgramObjectDecodeType extends TypeCapture<ProgramObject> {
    public ProgramObjectDecodeType() {}
}
