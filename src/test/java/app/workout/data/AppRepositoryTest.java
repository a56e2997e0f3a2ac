/*
 * Tests AppRepository.loadProgramsMap: which program set a language gets, and what loading does to
 * stored progress and level keys. Preferences are written through AdHelper's editor with commit,
 * so they are in place before loading.
 */
package app.workout.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    @Test
    public void languageWithoutProgramFileFallsBackToEnglish() {
        Context context = RuntimeEnvironment.getApplication();
        // fr_FR has no program file of its own, so the load is expected to use the English set: 15
        // programs, with id 1 named Karate Beginner.
        AdHelper.getInstance(context).editor.putString("ST_LANGUAGE", "fr_FR").commit();

        HashMap<Integer, ProgramObject> programs = FitnessApplication.getInstance(context).repository.loadProgramsMap();

        assertEquals(15, programs.size());
        assertEquals("Karate Beginner", programs.get(1).name);
    }

    @Test
    public void loadingKeepsLevelsOfIdsTwoToFortyNineAndReadsProgress() {
        Context context = RuntimeEnvironment.getApplication();
        AdHelper prefs = AdHelper.getInstance(context);
        prefs.editor.putInt("PROGRESS_2", 5).commit();

        // Here the repository is built directly around prefs, so the committed PROGRESS_2 is what
        // the load reads for id 2.
        HashMap<Integer, ProgramObject> programs = new AppRepository(context, prefs).loadProgramsMap();

        assertEquals(5, programs.get(2).progress);
        // After loading, id 3 has level 3 while id 1 has no LEVEL_1 key, matching the
        // two-to-forty-nine range in the test name.
        assertEquals(3, prefs.getLevel(3));
        assertFalse(prefs.preferences.contains("LEVEL_1"));
    }
}
