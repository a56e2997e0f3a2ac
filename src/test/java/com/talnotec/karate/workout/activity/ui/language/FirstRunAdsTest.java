/*
 * Checks that the language screen shows the native ad held in the application's shared ads holder,
 * and that it hides the ad container once that ad is cleared.
 */
package com.talnotec.karate.workout.activity.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.talnotec.karate.workout.FitnessApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The native ad that the splash loads for the language screen. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunAdsTest {

    @Test
    public void aLoadedAdShowsOnTheLanguageScreenAndIsHiddenOnceSpent() {
        FitnessApplication app = FitnessApplication.getInstance(RuntimeEnvironment.getApplication());
        // The ad is placed in the holder before the activity is built, so the screen already finds
        // a loaded ad when it starts observing it.
        app.adsHolder.nativeLanguage.setValue(new NativeAd() {
        });
        LanguageFirstOpenActivity activity = Robolectric.buildActivity(LanguageFirstOpenActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.layoutAdNative.getVisibility());
        assertTrue(activity.layoutAdNative.getChildAt(0) instanceof NativeAdView);

        // Clearing the value models a spent ad; the looper is idled so any posted update has run
        // before the container is checked.
        app.adsHolder.nativeLanguage.setValue(null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.layoutAdNative.getVisibility());
    }
}
