/*
 * Covers the report screen and its BMI part against real user and history databases. A body of 70
 * kg and 175 cm is seeded in preferences before each test. Weights are entered through the weight
 * dialog or inserted as user records, and the screen's texts and charts are read back once Room's
 * asynchronous reads have posted to the main looper. Writes go through the user database's
 * executor, so an empty task submitted to it and awaited serves as a barrier before the checks and
 * before the databases are closed.
 */
package com.talnotec.karate.workout.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.WeightDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.fragment.BMIFragment;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.model.UserObject;
import com.talnotec.karate.workout.utils.HistoryDatabase;
import com.talnotec.karate.workout.utils.UserDatabase;

import data.InsertUserTask;
import history.HistoryRepository;
import storage.AdHelper;
import storage.UserRepository;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private static final long TODAY = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

    /**
     * Preference store for current weight, height and unit choice; getWeight reads back the weight
     * the dialog saves.
     */
    private AdHelper prefs;

    /**
     * commit() writes synchronously, so every screen built in the test reads 70 kg and 175 cm,
     * which give a BMI of 70 / 1.75² = 22.86, shown as 22.9.
     */
    @Before
    public void bodyOf70KgAnd175Cm() {
        prefs = AdHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.editor.putFloat("CURRENT_WEIGHT", 70f).putFloat("CURRENT_HEIGHT", 175f).commit();
    }

    @After
    public void closeDatabases() throws Exception {
        // Waiting on an empty task first lets writes still queued on the executor finish before
        // the database is closed under them; both singletons are then nulled so the next test
        // opens fresh ones.
        UserDatabase.databaseExecutor.submit(() -> { }).get();
        if (UserDatabase.instance != null) {
            UserDatabase.instance.close();
            UserDatabase.instance = null;
        }
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Room reads on its query thread and posts the result back to the main looper. */
    private static void waitForText(View view, String expected) throws InterruptedException {
        for (int i = 0; i < 500 && !text(view).equals(expected); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, text(view));
    }

    private static BMIFragment bmi(ReportActivity report) {
        return (BMIFragment) report.getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT");
    }

    /**
     * The click adds the dialog fragment; executing pending transactions makes it findable by its
     * tag at once.
     */
    private static WeightDialog openWeightDialog(ReportActivity report, View clicked) {
        clicked.performClick();
        report.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (WeightDialog) report.getSupportFragmentManager().findFragmentByTag("enter_weight");
    }

    private static void save(WeightDialog dialog, String weight, String height) throws Exception {
        ((EditText) dialog.binding.weightInput).setText(weight);
        ((EditText) dialog.binding.heightInput).setText(height);
        dialog.binding.btnSave.performClick();
        ShadowLooper.idleMainLooper();
        // The empty task, awaited, acts as a barrier behind the user record the save queued, so
        // later chart and database checks see it.
        UserDatabase.databaseExecutor.submit(() -> { }).get();
    }

    @Test
    public void bmiFromTheDrawerShowsValueAndBandAndARecordedWeightMovesThem() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_report, 0);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        BMIFragment bmi = bmi(report);
        assertEquals("BMI: 22.9 (Kg/m2)", text(bmi.binding.bmiText));
        assertEquals("Healthy weight", text(bmi.binding.descriptionText));
        assertEquals("70.0 Kg", text(bmi.binding.weightText));
        assertEquals("175.0 Cm", text(bmi.binding.heightText));

        WeightDialog dialog = openWeightDialog(report, bmi.binding.weightText);
        // The dialog opens prefilled with the current weight; a valid save dismisses it and
        // updates the preferences and the BMI part at once.
        assertEquals("70.0", text(dialog.binding.weightInput));
        save(dialog, "120", "175");
        assertFalse(dialog.isAdded());
        assertEquals(120f, prefs.getWeight(), 0f);
        // With 120 kg at 175 cm the BMI becomes 120 / 3.0625 = 39.18, shown as 39.2, which falls
        // in the severely obese band.
        assertEquals("BMI: 39.2 (Kg/m2)", text(bmi.binding.bmiText));
        assertEquals("Severely obese", text(bmi.binding.descriptionText));
        // The record reaches the report's weight chart through the weight database.
        waitForText(report.binding.maxWeightText, "Highest: 120.0 Kg");
        // One recorded weight gives exactly one chart entry.
        assertEquals(1, ((LineChart) report.binding.weightChart).getData().getEntryCount());
    }

    @Test
    public void weightDialogRefusesEmptyOrOutOfRangeEntries() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        WeightDialog dialog = openWeightDialog(report, bmi(report).binding.actionText);

        // An empty weight, a weight of 501 and a height of 79 are each refused with a toast; the
        // dialog stays open and neither stored value changes.
        save(dialog, "", "175");
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        save(dialog, "501", "175");
        assertEquals("Invalid weight", ShadowToast.getTextOfLatestToast());
        save(dialog, "80", "79");
        assertEquals("Invalid height", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(70f, prefs.getWeight(), 0f);
        assertEquals(175f, prefs.preferences.getFloat("CURRENT_HEIGHT", 0f), 0f);
    }

    @Test
    public void heightInFeetAndWeightInPoundsAreStoredMetric() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        WeightDialog dialog = openWeightDialog(report, bmi(report).binding.heightText);
        // Switching to feet and pounds converts the shown weight, 70 kg × about 2.2046 = 154.3 lb.
        // Saving 176.4 lb and 6 ft stores about 80.01 kg and 6 × 30.48 = 182.88 cm, hence the
        // tolerances; the BMI is 80 / 1.8288², about 23.9.
        dialog.binding.feet.performClick();
        dialog.binding.pound.performClick();
        assertEquals("154.3", text(dialog.binding.weightInput));
        save(dialog, "176.4", "6");

        assertEquals(80f, prefs.getWeight(), 0.02f);
        assertEquals(182.88f, prefs.preferences.getFloat("CURRENT_HEIGHT", 0f), 0.01f);
        BMIFragment bmi = bmi(report);
        assertEquals("6.0 Ft", text(bmi.binding.heightText));
        assertEquals("176.4 Lbs", text(bmi.binding.weightText));
        assertEquals("BMI: 23.9 (Kg/m2)", text(bmi.binding.bmiText));
    }

    @Test
    public void reportShowsHighestLowestRecentWeightAndWorkoutTotals() throws Exception {
        UserRepository users = new UserRepository(RuntimeEnvironment.getApplication());
        // Yesterday's 72.5 kg and today's 68 kg give a highest of 72.5 and a lowest and recent of
        // 68; the preference weight is set to match today's record.
        UserDatabase.databaseExecutor.execute(new InsertUserTask(users, new UserObject(TODAY - 1, 72.5f, 175f)));
        UserDatabase.databaseExecutor.execute(new InsertUserTask(users, new UserObject(TODAY, 68f, 175f)));
        UserDatabase.databaseExecutor.submit(() -> { }).get();
        prefs.editor.putFloat("CURRENT_WEIGHT", 68f).commit();
        HistoryItem workout = new HistoryItem();
        workout.setName("Day 1");
        workout.setDate(TODAY);
        workout.setStartTime(TimeUnit.DAYS.toMillis(TODAY));
        // The workout lasts 3,725,000 ms, which is 1 h 2 min 5 s, so the duration reads 01:02:05
        // alongside one workout and 120 kcal.
        workout.setEndTime(TimeUnit.DAYS.toMillis(TODAY) + 3725000L);
        workout.setCalories(120);
        HistoryRepository history = new HistoryRepository(RuntimeEnvironment.getApplication());
        // History inserts run off the main thread, as Room requires by default, and get() waits
        // for them before the report is built.
        Executors.newSingleThreadExecutor().submit(() -> history.getDao().insert(workout)).get();

        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        waitForText(report.binding.minWeightText, "Lowest: 68.0 Kg");
        assertEquals("Highest: 72.5 Kg", text(report.binding.maxWeightText));
        assertEquals("Recent: 68.0 Kg", text(report.binding.weightText));
        waitForText(report.binding.durationText, "01:02:05");
        assertEquals("1", text(report.binding.workoutCountText));
        assertEquals("120", text(report.binding.caloriesText));
        BarChart calories = (BarChart) report.binding.caloriesChart;
        assertEquals(120f, calories.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);

        // A unit change in the BMI part redraws the weights in pounds.
        prefs.setMetricUnits(false);
        // After the switch to imperial units, notifyChanged redraws the weights: 72.5 kg × about
        // 2.2046 gives 159.8 lb.
        report.notifyChanged();
        assertEquals("Highest: 159.8 Lbs", text(report.binding.maxWeightText));

        // No native ad fills here, so its container is hidden; leaving ends the ad flow at once.
        assertEquals(View.GONE, report.binding.adContainer.getVisibility());
        report.onBackPressed();
        assertTrue(report.isFinishing());
    }
}
