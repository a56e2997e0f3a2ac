/*
 * Tests reading week plans and the exercise list through AppRepository. One test checks the
 * shipped plan_4 against the exercise ids. The other writes its own plan_7 file into app storage
 * and shows that VERSION_plan_7 decides whether loadPlanFile uses it.
 */
package app.workout.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.model.DayPlan;
import com.talnotec.karate.workout.model.Exercise;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class PlanFilesTest {

    @Test
    public void weekPlanDayListsExercisesFromTheShippedList() {
        Context context = RuntimeEnvironment.getApplication();
        AppRepository repository = FitnessApplication.getInstance(context).repository;

        ArrayList<DayPlan> days = repository.loadPlanFile("plan_4");
        HashMap<Integer, Exercise> exercises = repository.loadExercisesById();

        assertEquals(21, days.size());
        assertEquals("Day 1", days.get(0).name);
        assertEquals(75, days.get(3).time);
        // A day entry holds only an actionId. The map from loadExercisesById turns that id into
        // the exercise's description.
        assertEquals("Jumping jacks", exercises.get(days.get(0).exercises.get(0).actionId).description);
        // A unit with "s" is timed (60), any other counts repetitions (12).
        assertEquals(60, exercises.get(1).time);
        assertEquals(12, exercises.get(3).time);
    }

    @Test
    public void savedPlanIsReadOnlyFromVersionEighteenAndTheDefaultStaysShipped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppRepository repository = FitnessApplication.getInstance(context).repository;
        FileOutputStream out = context.openFileOutput("plan_7", Context.MODE_PRIVATE);
        // The saved file holds one day with a single exercise of time 40, so it is easy to tell
        // apart from the shipped day with 5 exercises.
        out.write("[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":3,\"time\":40}]}]".getBytes("UTF-8"));
        out.close();

        AdHelper prefs = AdHelper.getInstance(context);
        // At version 17 the saved file is ignored and the shipped day with 5 exercises comes back.
        prefs.editor.putInt("VERSION_plan_7", 17).commit();
        assertEquals(5, repository.loadPlanFile("plan_7").get(0).exercises.size());

        // At 18 the saved file is used, giving time 40, while loadWorkoutPlan still returns the
        // shipped 5 exercises.
        prefs.editor.putInt("VERSION_plan_7", 18).commit();
        assertEquals(40, repository.loadPlanFile("plan_7").get(0).exercises.get(0).time);
        assertEquals(5, repository.loadWorkoutPlan("plan_7").get(0).exercises.size());
    }
}
