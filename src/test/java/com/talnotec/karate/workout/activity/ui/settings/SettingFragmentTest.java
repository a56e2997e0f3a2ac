/*
 * Checks the settings screen reached from the home screen's setting button. The checks cover which
 * preference rows are shown and that the backup row stays hidden without Play services. They also
 * cover that more-apps starts RecommendActivity, that each offered language restarts the main
 * screen in that language, and that the theme choice sets the app-wide night mode. openSettings
 * navigates from the home fragment and returns the new primary fragment; shownTitles reads only
 * the rows that are laid out, so a test lays the list out first.
 */
package com.talnotec.karate.workout.activity.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.RecommendActivity;
import com.talnotec.karate.workout.activity.ui.home.HomeFragment;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import app.ui.ChooserFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private static SettingFragment openSettings(FitnessActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        HomeFragment home = (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        home.requireView().findViewById(R.id.setting).performClick();
        ShadowLooper.idleMainLooper();
        // After the click the nav host's primary fragment is the settings screen; the idle lets
        // the navigation finish first.
        return (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static List<String> shownTitles(SettingFragment fragment) {
        RecyclerView list = fragment.getListView();
        List<String> titles = new ArrayList<>();
        // Only rows that exist as laid-out children are read, and a title counts only when it is
        // present and visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && title.getVisibility() == View.VISIBLE) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void settingsFromHomeShowPreferencesAndOpenMoreApps() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingFragment settings = openSettings(activity);
        // Measuring with 0 is an UNSPECIFIED spec, and the 20000 pixel layout height makes room
        // for every preference row, so none is left out of shownTitles.
        settings.getListView().measure(0, 0);
        settings.getListView().layout(0, 0, 1080, 20000);

        List<String> titles = shownTitles(settings);
        assertTrue(titles.toString(), titles.contains("Theme"));
        assertTrue(titles.contains("Language"));
        assertTrue(titles.contains("Sync with Health Connect"));
        assertTrue(titles.contains("Rate us"));
        assertTrue(titles.contains("Version App: 1.0.81"));
        // Play services are missing here (only the start command has them on its device), so backup is hidden.
        assertFalse(settings.findPreference("BACK_UP").isVisible());

        Preference moreApps = settings.findPreference("RECOMMEND_APP");
        moreApps.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "fr")
    public void eachOfferedLanguageRestartsTheMainScreenInIt() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListPreference language = openSettings(activity).findPreference("ST_LANGUAGE");

        for (CharSequence code : language.getEntryValues()) {
            language.setValue(code.toString());
            Intent restart = shadowOf(activity).getNextStartedActivity();
            // Setting a language records a restart intent for FitnessActivity, and other recorded
            // intents are skipped until that one turns up.
            while (restart != null && !FitnessActivity.class.getName().equals(restart.getComponent().getClassName())) {
                restart = shadowOf(activity).getNextStartedActivity();
            }
            FitnessActivity again = Robolectric.buildActivity(FitnessActivity.class, restart).setup().get();
            // the device speaks French; the main screen takes the chosen language instead
            assertEquals(code.toString().substring(0, 2), again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }
    }

    @Test
    public void themeChoiceSetsNightMode() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SettingFragment settings = openSettings(activity);
        ListPreference theme = settings.findPreference("THEME");

        theme.setValue("dark");
        // Dark maps to MODE_NIGHT_YES and system maps to MODE_NIGHT_FOLLOW_SYSTEM, the
        // process-wide default that AppCompat applies.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setValue("system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void signInWithoutPlayServicesOnlyTellsTheUser() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ChooserFragment chooser = new ChooserFragment();
        chooser.show(activity.getSupportFragmentManager(), "log_in");
        ShadowLooper.idleMainLooper();
        // Each call removes one recorded intent, so the empty loop drains the queue until null and
        // the later null check only sees what the sign-in tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the start-up permission request is not part of this check
        }

        chooser.binding.secondView.performClick();
        ShadowLooper.idleMainLooper();
        // Without Play services the tap shows a toast, starts no activity and dismisses the
        // chooser.
        assertEquals("Device not support!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(chooser.isAdded());
    }
}
