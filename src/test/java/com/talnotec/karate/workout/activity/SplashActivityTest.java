/*
 * Tests of where the splash screen sends the user next. launch() resolves the package's launcher
 * intent through the package manager and checks that it targets SplashActivity. It builds that
 * activity and advances the main looper's clock by one second. One case has no stored preferences
 * and lets every ad load fail, then expects the language screen. The other stores OPEN_COUNT 1 and
 * IS_SHOW_ADS false first, then expects the main screen with no ad loads counted.
 */
package com.talnotec.karate.workout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.talnotec.karate.workout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // Starts the manifest's launcher as Android does and lets the consent and ad callbacks run for
    // one second: failed ad loads must not hold the splash until its 10 s limit.
    private static SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns the intent for the manifest's MAIN/LAUNCHER activity,
        // so this checks the manifest as well as the class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // idleFor moves the looper clock forward one second and runs every delayed callback that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    @Test
    public void firstRunGoesOnToTheLanguageScreenWhenTheSplashAdsFail() {
        SplashActivity splash = launch();

        // The three interstitial slots each fail once, giving a count of 3. All three stay null
        // and no ad is marked shown.
        assertEquals(3, splash.failedLoadCount);
        assertNull(splash.interSplashHigh);
        assertNull(splash.interSplashMedium);
        assertNull(splash.interSplash);
        assertFalse(splash.adShown);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageFirstOpenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunWithAdsRemovedGoesStraightToTheMainScreen() {
        // commit() writes synchronously, so the values are in place before the splash reads them
        // in onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("OPEN_COUNT", 1).putBoolean("IS_SHOW_ADS", false).commit();

        SplashActivity splash = launch();

        // A count of 0 shows no ad load was started or counted when ads are turned off.
        assertEquals(0, splash.failedLoadCount);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FitnessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
