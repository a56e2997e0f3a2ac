/*
 * Tests that ProfileFragment's sign-out asks for confirmation first and that confirming removes
 * the fragment. HostActivity gives the fragment an AppCompat host that implements FragmentCallback
 * and uses the app theme.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.karate.workout.R;

import listener.FragmentCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Implements FragmentCallback without adding any methods of its own, so the fragment is
     * attached to a host of that type.
     */
    public static class HostActivity extends AppCompatActivity implements FragmentCallback {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // setTheme runs before super.onCreate so the app theme is in place before any views or
            // dialogs are inflated.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void signOutAsksFirstThenClosesTheProfile() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ProfileFragment profile = new ProfileFragment();
        profile.show(activity.getSupportFragmentManager(), "logout");
        ShadowLooper.idleMainLooper();
        assertTrue(profile.isAdded());

        profile.binding.signOutText.performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is taken as the latest dialog shown. Its message text is compared to
        // pin which prompt appeared.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("Sign out of this account?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());

        // Only confirming with the positive button should close the profile; isAdded turning false
        // shows the fragment was removed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(profile.isAdded());
    }
}
