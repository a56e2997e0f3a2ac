/*
 * Holds a custom plan's days, turns them into a JSON array string, and reads one exercise back by
 * day and position.
 */
package plan

import com.talnotec.karate.workout.model.DayPlan
import com.talnotec.karate.workout.model.ExerciseRef
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A custom workout's days, each a DayPlan: the custom-plan half of the merged
 * app/workout/tracking/ProgramList.kt, whose other half is WorkManager constraint tracking.
 */
class ProgramList {
    @JvmField
    var days: ArrayList<DayPlan> = ArrayList()

    /**
     * The argument is ignored; the list starts empty.
     */
    constructor(i: Int) {
        days = ArrayList<DayPlan>()
    }

    constructor(days: ArrayList<DayPlan>) {
        // The given list is kept, not copied, so later changes by the caller show here.
        this.days = days
    }

    /**
     * Gives an array with one object per day, holding name, focus and exercises. An empty list
     * gives "[]".
     */
    fun toJson(): String {
        val jsonArray = JSONArray()
        // If a JSONException is thrown, the days already added are still returned. The day being
        // built is lost because it is added only at the end.
        try {
            for (i in days.indices) {
                val dayPlan = days[i] as DayPlan
                val obj = JSONObject()
                // Names start at 1, so index 0 becomes "Day 1".
                obj.put("name", "Day ${i + 1}")
                obj.put("focus", "Custom")
                val exArray = JSONArray()
                for (e in dayPlan.exercises) {
                    val exObj = JSONObject()
                    // Each exercise is written as just actionId and time.
                    exObj.put("actionId", e.actionId)
                    exObj.put("time", e.time)
                    exArray.put(exObj)
                }
                obj.put("exercises", exArray)
                jsonArray.put(obj)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonArray.toString()
    }

    /**
     * Both indices are zero-based. Out-of-range values throw IndexOutOfBoundsException.
     */
    fun getExercise(day: Int, index: Int): ExerciseRef {
        val dayPlan = days[day] as DayPlan
        return dayPlan.exercises[index]
    }
}
