package app.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.preference.PreferenceManager;

import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FitSettingsFragmentTest {

    @Test
    public void sheetShowsTheStoredSyncAndTurningItOffClearsIt() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("SYNC_FIT", true).commit();
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        new FitSettingsFragment().show(activity.getSupportFragmentManager(), "health_connect");
        ShadowLooper.idleMainLooper();
        FitSettingsFragment sheet = (FitSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("health_connect");
        Switch sync = sheet.binding.syncSwitch;
        assertTrue(sync.isChecked());

        sync.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", true));
        // No Health Connect provider here: the sheet asks for permissions instead of syncing.
        assertEquals("Grant Health Connect permissions to auto sync", ShadowToast.getTextOfLatestToast());

        sheet.binding.label.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sync.isChecked());
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", true));
    }
}
