package app.reschedule;

import com.talnotec.karate.workout.model.DayPlan;

import java.util.List;

import s7.a_2;

/**
 * Captures the generic type List<DayPlan> so the serializer in the save listener keeps the element
 * type.
 */
class ProgramListTypeToken extends a_2<List<DayPlan>> {
    public ProgramListTypeToken() {}
}
