/*
 * Drives the rescheduling flow end to end under Robolectric against a local plan service that is
 * started before each test and stopped after it. Each test opens ReschedulingActivity for program
 * 2 at day 0, either from the drawer survey or from a built intent. It picks a level option on the
 * start fragment and waits until the navigation controller reaches the done or error destination.
 * It then checks what was shown and what was stored: the saved plan file version, the level, and
 * whether a plan file exists. The shared helpers run the main looper, and its clock too, so that
 * navigation and network callbacks are delivered.
 */
package com.talnotec.karate.workout.activity.ui.reschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.model.ProgramObject;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import nav.NavHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.plan.PlanService;
import storage.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class ReschedulingTest {
    private PlanService service;

    @Before
    public void startPlanService() throws Exception {
        // The view model factory keeps the application it was first made with in a static; each
        // test's view models are to read this test's settings.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        // The service serves the plan files under src/main/assets at the URL the app reads from
        // its string resources, so the app's own request code reaches it unchanged.
        service = PlanService.start(new File("src/main/assets"), context.getString(R.string.plan_service_url));
    }

    @After
    public void stopPlanService() {
        // The error test stops the service itself and clears the field, so this null check keeps
        // the stop from running a second time.
        if (service != null) service.stop();
    }

    /** Karate Intermediate (program 2, level 2, plan_2), opened as the survey opens it. */
    private static ReschedulingActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; the idle afterwards runs
        // the work those steps posted, such as the first navigation to the start fragment.
        ReschedulingActivity activity = Robolectric.buildActivity(ReschedulingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent intermediate() {
        Context context = RuntimeEnvironment.getApplication();
        // The program map is keyed by program id, so get(2) returns the same intermediate plan
        // that the survey hands over in the drawer test.
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(2);
        return new Intent(context, ReschedulingActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0);
    }

    private static Fragment shown(ReschedulingActivity activity) {
        // The nav host's primary navigation fragment is the destination on screen, so after each
        // navigation this returns the fragment for the current step.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks the level option and goes on; the main looper runs (its clock too) until the step is shown. */
    private static void reschedule(ReschedulingActivity activity, int option, int step) throws InterruptedException {
        RescheduleStartFragment start = (RescheduleStartFragment) shown(activity);
        ((RadioButton) start.binding.rdgLevels.findViewById(option)).performClick();
        assertTrue(start.binding.btnDone.isEnabled());
        start.binding.btnDone.performClick();
        // The destination only changes after the plan service answers, which happens off the main
        // thread; a plain idle() would not wait for that reply.
        waitUntil(() -> NavHelper.getNavController(activity).getCurrentDestination().getId() == step);
    }

    /**
     * Polls against a 20 s wall-clock deadline and throws an AssertionError once it passes. Each
     * round moves the looper clock on by 500 ms, so posted delays also run, and sleeps 20 ms so
     * that background threads can post their results.
     */
    private static void waitUntil(BooleanSupplier reached) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!reached.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("step not reached");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    private static String cell(RecyclerView list, int row, int id) {
        // A RecyclerView creates no row views until it is measured and laid out; a 1080 by 4000
        // pixel area makes room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // getChildAt takes a laid-out child index, not an adapter position; the two match here
        // because the list has just been laid out from the top.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tooHardFromTheDrawerGetsALowerLevelPlanThatTheNextPreviewShows() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.navigation_reschedule, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ProgramSurveyFragment survey = null;
        // The survey fragment is found by type among all child fragments of the nav host, not
        // through the primary navigation fragment.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getFragments()) {
            if (f instanceof ProgramSurveyFragment) survey = (ProgramSurveyFragment) f;
        }
        RadioGroup plans = survey.binding.rdGroupFeel;
        // Continue stays disabled until a plan is picked; the radio buttons are matched by their
        // shown text, not by their ids.
        assertFalse(survey.binding.continueButton.isEnabled());
        for (int i = 0; i < plans.getChildCount(); i++) {
            if (((RadioButton) plans.getChildAt(i)).getText().toString().equals("Karate Intermediate")) plans.getChildAt(i).performClick();
        }
        survey.binding.continueButton.performClick();
        // The shadow records the started intent without launching it, so the test checks its
        // extras and then opens the activity itself with open().
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, ((ProgramObject) intent.getParcelableExtra("PLAN")).id);
        assertEquals(0, intent.getIntExtra("DAY_NUMBER", -1));

        ReschedulingActivity activity = open(intent);
        RescheduleStartFragment start = (RescheduleStartFragment) shown(activity);
        assertEquals("Current level: 2", start.binding.tvMaxRmInfo.getText().toString());
        // Level 2 can go down one level but not two.
        assertFalse(activity.findViewById(R.id.rdb_much_easier).isEnabled());
        reschedule(activity, R.id.rdb_easier, R.id.reschedule_done);
        assertEquals(">> Level 1", start.binding.tvWorkoutInfo.getText().toString());

        // Session 1 of plan_2 opens with 30 s of jumping jacks; one level lower asks 15% less.
        RescheduleDoneFragment done = (RescheduleDoneFragment) shown(activity);
        // The asserted numbers are consistent with a 15% cut: 30 s times 0.85 gives 25.5 s, shown
        // as 00:26.
        assertEquals("Karate Intermediate: a little easier", done.binding.tvPlanProgram.getText().toString());
        assertEquals("Session 1", done.binding.tvPlanSession.getText().toString());
        assertEquals(4, done.binding.recyclerContent.getAdapter().getItemCount());
        assertEquals("00:30", cell(done.binding.recyclerContent, 0, R.id.txt_compare_current_value));
        assertEquals("00:26", cell(done.binding.recyclerContent, 0, R.id.txt_compare_new_value));

        done.binding.btnFinish.performClick();
        assertTrue(activity.isFinishing());
        // After Finish the new plan is stored under plan_2 with the version the service sent, and
        // program 2's level drops from 2 to 1.
        assertEquals(18, AdHelper.getInstance(activity).getFileVersion("plan_2"));
        assertEquals(1, AdHelper.getInstance(activity).getLevel(2));

        Context context = RuntimeEnvironment.getApplication();
        // The map is loaded again after the change, so the preview below reads the stored plan and
        // not the shipped one; 00:26 instead of 00:30 proves that the replacement took effect.
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(2);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(context, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0)).setup().get();
        assertEquals("00:26", cell(preview.mDemoRc, 0, R.id.txt_exercise_time));
    }

    @Test
    public void keepingTheCurrentPlanLeavesPlanAndLevelAsTheyWere() throws Exception {
        ReschedulingActivity activity = open(intermediate());
        // The asserted 00:39 is the first exercise's 30 s raised by 9 s, that is, by 30%.
        reschedule(activity, R.id.rdb_much_harder, R.id.reschedule_done);
        RescheduleDoneFragment done = (RescheduleDoneFragment) shown(activity);
        assertEquals("Karate Intermediate: much harder", done.binding.tvPlanProgram.getText().toString());
        assertEquals("00:39", cell(done.binding.recyclerContent, 0, R.id.txt_compare_new_value));

        // This button leaves without applying the change, so the version stays 0, the level stays
        // 2 and no plan_2 file is written to the files directory.
        done.binding.btnDetails.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, AdHelper.getInstance(activity).getFileVersion("plan_2"));
        assertEquals(2, AdHelper.getInstance(activity).getLevel(2));
        assertFalse(new File(activity.getFilesDir(), "plan_2").exists());
    }

    @Test
    public void resetPlanStoresTheShippedPlanAgain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A one-day plan with a 99 s exercise is stored first, so the asserts below can tell a
        // restored shipped plan apart from it.
        FitnessApplication.getInstance(context).repository.writeVersionedFile("plan_2", "[{\"name\":\"Day 1\",\"exercises\":[{\"actionId\":1,\"time\":99}]}]");
        ReschedulingActivity activity = open(intermediate());

        shadowOf(activity).clickMenuItem(R.id.action_reset_plan);
        assertTrue(activity.isFinishing());
        // After the reset the plan has 28 days again and its first exercise lasts 30 s, so the
        // stored one-day plan is gone.
        assertEquals(28, FitnessApplication.getInstance(context).repository.loadPlanFile("plan_2").size());
        assertEquals(30, FitnessApplication.getInstance(context).repository.loadPlanFile("plan_2").get(0).exercises.get(0).time);
    }

    @Test
    public void withTheServiceStoppedTheErrorScreenShowsAndCloses() throws Exception {
        // The service is stopped before the activity opens, so the reschedule request fails and
        // navigation ends on the error destination; no plan file is stored in that case.
        service.stop();
        service = null;
        ReschedulingActivity activity = open(intermediate());
        reschedule(activity, R.id.rdb_harder, R.id.reschedule_error);

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(new File(activity.getFilesDir(), "plan_2").exists());
    }
}
