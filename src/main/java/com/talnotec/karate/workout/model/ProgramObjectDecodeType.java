/*
 * Supplies ProgramObject's type to Gson inside programFromJson.
 */
package com.talnotec.karate.workout.model;

import com.google.gson.reflect.TypeToken;

class ProgramObjectDecodeType extends TypeToken<ProgramObject> {
    public ProgramObjectDecodeType() {}
}
