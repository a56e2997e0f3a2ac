/*
 * Robolectric tests of the Health Connect sync sheet opened from FitnessActivity. They check how
 * the SYNC_FIT preference, the sheet's switch and the toast text move together when sync is turned
 * on or off. Provider availability is forced with setSdkStatus. The permission screen is faked by
 * reading the started activity-for-result and answering it through the shadow activity. Each UI
 * change is followed by idleMainLooper, so posted callbacks and fragment transactions run before
 * the asserts.
 */
package app.fit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FitSettingsFragmentTest {

    @Test
    public void sheetShowsTheStoredSyncAndTurningItOffClearsIt() {
        HealthConnectClient.setSdkStatus(RuntimeEnvironment.getApplication(), HealthConnectClient.SDK_UNAVAILABLE);
        // commit writes synchronously, so the stored true is in place before the activity and
        // sheet read it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("SYNC_FIT", true).commit();
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // The sheet is shown straight on the activity's fragment manager under the tag
        // health_connect, the same tag openSyncSheet looks up when the sheet is reached through
        // settings.
        new FitSettingsFragment().show(activity.getSupportFragmentManager(), "health_connect");
        ShadowLooper.idleMainLooper();
        FitSettingsFragment sheet = (FitSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("health_connect");
        Switch sync = sheet.binding.syncSwitch;
        // A stored true shows as a checked switch even though the provider is reported
        // unavailable.
        assertTrue(sync.isChecked());

        // The default true in getBoolean makes the next assert pass only if false was actually
        // written, not if the key was merely removed.
        sync.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", true));
        // No Health Connect provider on this device: the sheet asks for permissions instead of syncing.
        assertEquals("Grant Health Connect permissions to auto sync", ShadowToast.getTextOfLatestToast());

        // Clicking the label must not turn sync back on here: the switch and the stored value both
        // stay false.
        sheet.binding.label.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sync.isChecked());
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", true));
    }

    @Test
    public void syncSwitchedOnIsGrantedOnHealthConnectAndSwitchedOffGivesThePermissionsBack() {
        // No setSdkStatus call here, and the test expects the permission request to be launched
        // rather than the unavailable message.
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        FitSettingsFragment sheet = openSyncSheet(activity);

        sheet.binding.syncSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        // Health Connect's permission screen asks the user; the user grants what it asks
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionController.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        assertEquals("com.google.android.apps.healthdata", request.intent.getPackage());
        // Exactly one permission is asked for. Comparing Arrays.toString pins both its name and
        // the array's length.
        String[] asked = request.intent.getStringArrayExtra(PermissionController.EXTRA_PERMISSIONS);
        assertEquals("[android.permission.health.WRITE_EXERCISE]", java.util.Arrays.toString(asked));
        // The reply grants exactly what was asked. With that, the sheet stores true, keeps the
        // switch on and shows the sync-on toast.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(PermissionController.EXTRA_GRANTED_PERMISSIONS, asked));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.myDB.preferences.getBoolean("SYNC_FIT", false));
        assertTrue(sheet.binding.syncSwitch.isChecked());
        assertEquals("Health Connect sync is on", ShadowToast.getTextOfLatestToast());

        // Switching off needs no permission screen: the stored value and the toast change as soon
        // as the looper idles.
        sheet.binding.syncSwitch.setChecked(false);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", true));
        assertEquals("Health Connect sync is off", ShadowToast.getTextOfLatestToast());

        // the permissions were given back: turning sync on asks Health Connect again; this time the user denies
        sheet.binding.syncSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionController.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        // RESULT_CANCELED with no data stands for a denial. The sheet must then uncheck the switch
        // and leave the stored value false.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.binding.syncSwitch.isChecked());
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", true));
    }

    @Test
    public void turningSyncOnFromSettingsWithoutAProviderTakesTheUnavailableBranch() {
        HealthConnectClient.setSdkStatus(RuntimeEnvironment.getApplication(), HealthConnectClient.SDK_UNAVAILABLE);
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        FitSettingsFragment sheet = openSyncSheet(activity);

        sheet.binding.syncSwitch.setChecked(true);
        ShadowLooper.idleMainLooper();
        // getSdkStatus answers SDK_UNAVAILABLE: the code's message for it, no update dialog, sync stays off
        assertEquals("Grant Health Connect permissions to auto sync", ShadowToast.getTextOfLatestToast());
        // No fragment tagged update_health_dialog may appear, so the unavailable status is handled
        // without any update prompt.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("update_health_dialog"));
        assertFalse(sheet.binding.syncSwitch.isChecked());
        // With a default of false, this passes whether the key was never written or was written
        // false; either way sync did not turn on.
        assertFalse(activity.myDB.preferences.getBoolean("SYNC_FIT", false));
    }

    /** Main screen → Settings → the sync row, which opens the Health Connect sheet. */
    private static FitSettingsFragment openSyncSheet(FitnessActivity activity) {
        ShadowLooper.idleMainLooper();
        // The settings entry sits in the nav host's start destination, reached as the primary
        // navigation fragment of its child manager.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.setting).performClick();
        ShadowLooper.idleMainLooper();
        // After the click the primary navigation fragment is SettingFragment, so it is read again
        // instead of reusing the earlier one.
        SettingFragment settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Clicking the SYNC_FIT preference is what shows the sheet. The looper idle lets that
        // transaction finish before the tag lookup.
        settings.findPreference("SYNC_FIT").performClick();
        ShadowLooper.idleMainLooper();
        return (FitSettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("health_connect");
    }
}
