/*
 * Captures List<DayPlan> as a Gson type, so the plan list serializes with its element type.
 */
package app.reschedule;

import com.talnotec.karate.workout.model.DayPlan;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class ProgramListTypeToken extends TypeToken<List<DayPlan>> {
    public ProgramListTypeToken() {}
}
