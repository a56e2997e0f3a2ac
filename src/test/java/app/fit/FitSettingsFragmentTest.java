package app.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.settings.SettingFragment;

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

    @Test
    public void turningSyncOnFromSettingsWithoutAProviderTakesTheUnavailableBranch() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.setting).performClick();
        ShadowLooper.idleMainLooper();
        SettingFragment settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        settings.findPreference("SYNC_FIT").performClick();
        ShadowLooper.idleMainLooper();
        FitSettingsFragment sheet = (FitSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("health_connect");

        sheet.binding.syncSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        // getSdkStatus answers SDK_UNAVAILABLE: the code's message for it, no update dialog, sync stays off
        assertEquals("Grant Health Connect permissions to auto sync", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update_health_dialog"));
        assertFalse(sheet.binding.syncSwitch.isChecked());
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", false));
    }
}
