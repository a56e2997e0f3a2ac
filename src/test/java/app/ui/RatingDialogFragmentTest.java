/*
 * Tests that RatingDialogFragment sends low ratings to the feedback form and a top rating to the
 * store listing. open shows the dialog under the tag Rate and idles the looper, so it is attached
 * before the test reads its binding. Both tests also check flags on the AppOpenManager singleton
 * and the IS_RATED preference.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.talnotec.karate.workout.admodule.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogFragmentTest {

    private RatingDialogFragment open(FragmentActivity activity) {
        new RatingDialogFragment().show(activity.getSupportFragmentManager(), "Rate");
        ShadowLooper.idleMainLooper();
        return (RatingDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Rate");
    }

    @Test
    public void fewStarsOpenTheFeedbackForm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RatingDialogFragment dialog = open(activity);
        assertEquals("Tap a star to rate the app", dialog.binding.feedbackText.getText().toString());
        // isResumeEnabled is expected to be false once the rating dialog is showing.
        assertFalse(AppOpenManager.getInstance().isResumeEnabled);

        // The prompt text changes as soon as the rating is set, with no click and no looper idle
        // in between.
        dialog.binding.ratingBar.setRating(2);
        assertEquals("We are sorry to hear that", dialog.binding.feedbackText.getText().toString());
        dialog.binding.rateButton.performClick();
        ShadowLooper.idleMainLooper();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Rate"));
        // The rating dialog is gone and a fragment tagged rating, the feedback form's tag, is
        // shown in its place. A low rating leaves IS_RATED unset.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("rating"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_RATED", false));
    }

    @Test
    public void fiveStarsMarkTheAppRatedAndOpenTheStore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RatingDialogFragment dialog = open(activity);
        dialog.binding.ratingBar.setRating(5);
        dialog.binding.rateButton.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_RATED", false));
        // Five stars set the singleton's disableAdResumeByClick flag as well as IS_RATED.
        assertTrue(AppOpenManager.getInstance().disableAdResumeByClick);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The started intent's data must be the store URI built from this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Rate"));
    }
}
