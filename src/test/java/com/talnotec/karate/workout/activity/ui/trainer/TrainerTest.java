/*
 * Checks the karate trainer screens and the video downloads behind the exercise previews. Before
 * each test, downloaded .mp4 files are deleted and WorkManager's static instances are cleared.
 * Tests that skip downloading first place a dummy file for every stub video in the files
 * directory. Tests that download either start a MediaHost or leave it stopped so that every
 * download fails. They then poll the main looper until the progress text, the Go button or an
 * error dialog shows the outcome. Other tests cover navigation to the trainer lists, chip
 * filtering, the duration dialog and the intent that Go hands to WorkoutActivity.
 */
package com.talnotec.karate.workout.activity.ui.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;
import com.talnotec.karate.workout.activity.ui.workout.WorkoutActivity;
import com.talnotec.karate.workout.model.Exercise;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.ProgramObject2;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mediahost.MediaHost;

import nav.NavHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

    /**
     * WorkManager is a process-wide singleton, and files stay between tests: each test starts its
     * own WorkManager with no video on the device.
     */
    @Before
    public void freshStart() throws Exception {
        // Video files left by an earlier test would otherwise count as already downloaded.
        for (File file : RuntimeEnvironment.getApplication().getFilesDir().listFiles()) {
            if (file.getName().endsWith(".mp4")) file.delete();
        }
        // Clearing both static fields makes the next WorkManager access create a new instance for
        // this test's application.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static PreviewTrainingActivity openBelt(int belt) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewTrainingActivity.class).putExtra("belt", belt);
        return Robolectric.buildActivity(PreviewTrainingActivity.class, intent).setup().get();
    }

    /** Every video already on the device: nothing is downloaded. */
    private static void videosOnDevice() throws Exception {
        // One 1-byte file is written for each file name in the stub host's video folder; because
        // the names match, the previews find every video present and download nothing.
        for (File video : new File("stubs/mediahost/media/karate_workout/videos").listFiles()) {
            Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), video.getName()).toPath(), new byte[] {1});
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 1500 rounds of an idle plus a 20 ms sleep, roughly 30 s, then asserts
        // the condition, so a timeout fails the test.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<Integer> listedIds(PreviewTrainingActivity activity) {
        List<Integer> ids = new ArrayList<>();
        // The ids are listed in adapter order, so the asserts check both which techniques are
        // listed and their order.
        for (Object item : activity.exerciseAdapter.items) ids.add(((Exercise) item).id);
        return ids;
    }

    private static void tapRow(RecyclerView list, int position) {
        // The idle lets the list lay out its rows; before that, findViewHolderForAdapterPosition
        // returns null.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void trainingTileOpensTheTrainerWithItsWarmUpAndBelts() throws Exception {
        videosOnDevice();
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.next_week).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_workout, NavHelper.getNavController(activity).getCurrentDestination().getId());

        activity.findViewById(R.id.warming_up).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.warming_up, NavHelper.getNavController(activity).getCurrentDestination().getId());
        RecyclerView stances = activity.findViewById(R.id.rc_trainer);
        // Tapping row 2 starts PreviewTrainingActivity with stance 3.
        tapRow(stances, 2);
        Intent stance = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewTrainingActivity.class.getName(), stance.getComponent().getClassName());
        assertEquals(3, stance.getIntExtra("stance", 0));

        NavHelper.getNavController(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.what_your_belt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_trainer2, NavHelper.getNavController(activity).getCurrentDestination().getId());
        RecyclerView belts = activity.findViewById(R.id.rc_belts);
        // The belt list has one row for each entry in KarateBeltFragment.BELT_NAMES; tapping row 1
        // passes belt 2.
        assertEquals(KarateBeltFragment.BELT_NAMES.length, belts.getAdapter().getItemCount());
        tapRow(belts, 1);
        Intent belt = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, belt.getIntExtra("belt", 0));
        // the second belt's preview opens with the techniques of its level only
        assertEquals(List.of(21, 22), listedIds(Robolectric.buildActivity(PreviewTrainingActivity.class, belt).setup().get()));
    }

    @Test
    public void chipsListOnlyTheMatchingTechniquesOfTheBelt() throws Exception {
        videosOnDevice();
        PreviewTrainingActivity activity = openBelt(1);

        activity.findViewById(R.id.chip_tech_kick).performClick();
        activity.findViewById(R.id.chip_high_target).performClick();
        // With the kick chip and the high-target chip both tapped, belt 1 lists only techniques 13
        // and 15, in that order.
        assertEquals(List.of(13, 15), listedIds(activity));

        activity.findViewById(R.id.chip_kata).performClick();
        // After the kata chip is tapped, only technique 24 is listed.
        assertEquals(List.of(24), listedIds(activity));
    }

    @Test
    public void pickedDurationIsGivenToTheTimedTechniquesAndTooShortIsRefused() throws Exception {
        videosOnDevice();
        PreviewTrainingActivity activity = openBelt(1);
        activity.findViewById(R.id.chip_tech_kick).performClick();

        activity.mResetBtn.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npk_minute)).setValue(0);
        ((NumberPicker) dialog.findViewById(R.id.npk_second)).setValue(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.txt_duration_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(60, ((Exercise) activity.exerciseAdapter.items.get(0)).time);

        activity.mResetBtn.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npk_minute)).setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.npk_second)).setValue(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (Object item : activity.exerciseAdapter.items) assertEquals(90, ((Exercise) item).time);
        RecyclerView.ViewHolder row = activity.mDemoRc.findViewHolderForAdapterPosition(0);
        assertEquals("01:30", ((TextView) row.itemView.findViewById(R.id.trainer_subtitle)).getText().toString());
    }

    @Test
    public void videosAreFetchedFromTheMediaHostAndTheListShowsThemDone() throws Exception {
        MediaHost host = MediaHost.start();
        try {
            PreviewTrainingActivity activity = openBelt(1);
            // The item count is kept because the progress bar should end at one step per listed
            // technique.
            int count = activity.exerciseAdapter.items.size();
            // Go stays disabled until every video has been downloaded.
            assertFalse(activity.mGoBtn.isEnabled());

            String done = activity.getString(R.string.txt_download_done);
            waitFor(() -> done.equals(activity.mProgressTxt.getText().toString()));
            assertTrue(activity.mGoBtn.isEnabled());
            assertEquals(count, activity.mProgressReady.getProgress());
            File video = new File(activity.getFilesDir(), "front_kick.mp4");
            // The stored file holds what the stub host serves for front_kick, which shows the file
            // was fetched and not left over from another test.
            assertEquals("placeholder video: front_kick\n", new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8));
            ShadowLooper.idleMainLooper();
            // An alpha of 1 shows the first row drawn as downloaded.
            assertEquals(1f, activity.mDemoRc.findViewHolderForAdapterPosition(0).itemView.getAlpha(), 0f);
        } finally {
            host.stop();
        }
    }

    @Test
    public void aFailedDownloadOffersWifiSettingsOrClosing() throws Exception {
        // no media host runs, so every download fails
        PreviewTrainingActivity activity = openBelt(1);
        // With no host running the download fails and an error dialog appears; it cannot be
        // cancelled, so the user has to pick one of its two buttons.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf((Dialog) dialog).isCancelable());
        assertFalse(activity.mGoBtn.isEnabled());
        assertFalse(new File(activity.getFilesDir(), "front_kick.mp4").exists());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button opens the system Wi-Fi settings; the negative button closes the
        // preview.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    private static PreviewActivity openDayPreview() {
        Context context = RuntimeEnvironment.getApplication();
        // Day 0 of program 7 is used, which includes jumping_jacks.mp4 among its videos.
        ProgramObject plan = FitnessApplication.getInstance(context).repository.loadProgramsMap().get(7);
        Intent intent = new Intent(context, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void theDayPreviewFetchesItsVideosOrOffersWifiSettingsOrClosing() throws Exception {
        // no media host runs yet, so every download fails
        PreviewActivity failed = openDayPreview();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(failed).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(failed.isFinishing());

        MediaHost host = MediaHost.start();
        try {
            PreviewActivity preview = openDayPreview();
            assertFalse(preview.mGoBtn.isEnabled());
            waitFor(() -> preview.mGoBtn.isEnabled());
            assertEquals(preview.getString(R.string.txt_download_done), preview.mProgressTxt.getText().toString());
            assertTrue(new File(preview.getFilesDir(), "jumping_jacks.mp4").exists());
        } finally {
            host.stop();
        }
    }

    @Test
    public void goStartsTheWorkoutWithTheChosenTechniques() throws Exception {
        videosOnDevice();
        PreviewTrainingActivity activity = openBelt(1);
        activity.findViewById(R.id.chip_tech_kick).performClick();
        activity.findViewById(R.id.chip_high_target).performClick();

        // Go starts WorkoutActivity with a plan named after the kihon techniques and the white
        // belt, and the day's exercise list passed as JSON in LIST_EXERCISE.
        activity.mGoBtn.performClick();
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("kihon - White Belt", ((ProgramObject) go.getParcelableExtra("PLAN")).name);

        // Media files report 600000 ms, so the workout's players prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, go).setup().get();
        assertEquals(2, workout.exercises.size());
        // Gson parses the JSON extra back into ProgramObject2; the first exercise is 13, the first
        // of the two filtered techniques.
        ProgramObject2 day = new Gson().fromJson(go.getStringExtra("LIST_EXERCISE"), ProgramObject2.class);
        assertEquals(13, ((Exercise) day.getExercises().get(0)).id);
        // The workout opens on the fragment tagged Ready, with the two chosen techniques as its
        // exercises.
        assertNotNull(workout.getSupportFragmentManager().findFragmentByTag("Ready"));
    }
}
