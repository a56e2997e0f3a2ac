/*
 * Supplies ProgramObject's type to Gson when toJson serializes a program.
 */
package com.talnotec.karate.workout.model;

import com.google.gson.reflect.TypeToken;

class ProgramObjectEncodeType extends TypeToken<ProgramObject> {
    public ProgramObjectEncodeType() {}
}
