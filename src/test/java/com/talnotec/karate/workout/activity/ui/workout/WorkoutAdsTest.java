/*
 * Checks that a native ad handed to the workout player reaches the done screen. A one-exercise day
 * is built by hand, and WorkoutActionHandler gives the player an ad. One click on next then ends
 * the workout, and DoneActivity is built from the intent the player started. Clip info is set
 * before any activity so the player's sounds can be prepared. The history database singleton is
 * closed after each test so the next application opens its own.
 */
package com.talnotec.karate.workout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.exercise.video.ExerciseFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.model.ProgramObject;
import com.talnotec.karate.workout.model.ProgramObject2;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The workout player's ads: an interstitial and the native ad the done screen shows. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutAdsTest {

    @Before
    public void mediaIsPlayable() {
        // Every clip is one second long and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void closeDatabase() {
        if (HistoryDatabase.instance != null) {
            // Clearing the static matters as much as closing it. Otherwise the next test's
            // application would find an instance whose database is already closed.
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    /** A one-exercise day of program 7, as the day preview hands it to the player. */
    private static Intent oneExerciseDay() {
        Context context = RuntimeEnvironment.getApplication();
        FitnessApplication app = FitnessApplication.getInstance(context);
        ProgramObject plan = app.repository.loadProgramsMap().get(7);
        ProgramObject2 day = new ProgramObject2();
        // The day holds only the repository's first exercise, in a mutable list, so a single click
        // on next finishes it.
        day.setExercises(new ArrayList<>(Collections.singletonList(app.repository.getExerciseList().get(0))));
        // The day goes in as Gson JSON under LIST_EXERCISE, next to the plan, the zero-based day
        // index and a progress of 0.
        return new Intent(context, WorkoutActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0)
                .putExtra("LIST_EXERCISE", new Gson().toJson(day)).putExtra("PROGRESS", 0);
    }

    @Test
    public void aNativeAdThePlayerLoadedShowsOnTheDoneScreen() {
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, oneExerciseDay()).setup().get();
        // An empty anonymous subclass is enough, because the done screen is only checked for
        // placing one NativeAdView, not for the ad's content.
        NativeAd ad = new NativeAd() {
        };
        // The ad is handed over before the workout ends, so the player already holds it when it
        // starts the done screen.
        new app.done.listeners.WorkoutActionHandler(player, 0).setListener(ad);
        ShadowLooper.idleMainLooper();
        ((ExerciseFragment) player.getSupportFragmentManager().findFragmentByTag("Ready")).binding.next.performClick();
        ShadowLooper.idleMainLooper();

        // The done screen is built from the exact intent the player queued, so whatever the player
        // put in it comes along.
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, done.layoutAdNative.getVisibility());
        assertEquals(1, done.layoutAdNative.getChildCount());
        assertTrue(done.layoutAdNative.getChildAt(0) instanceof NativeAdView);
    }
}
