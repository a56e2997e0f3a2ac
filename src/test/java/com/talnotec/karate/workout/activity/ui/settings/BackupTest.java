/*
 * Drives the app under Robolectric from the home screen into settings, then through a Firebase
 * sign-in screen that is first cancelled and then completed. It checks that a finished workout
 * lands both in the local history table and under the user's node in the Realtime Database. It
 * also checks that tapping the backup row again refills the local table after the table has been
 * emptied. The private helpers carry the steps: openSignIn and answer pass the sign-in activity
 * and its result back into the main activity, cloud reads the backed-up entries, and localCount
 * polls the local row count.
 */
package com.talnotec.karate.workout.activity.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.ChooserFragment;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity;
import com.talnotec.karate.workout.model.HistoryItem;
import com.talnotec.karate.workout.start.PlayServicesOnDevice;
import com.talnotec.karate.workout.utils.HistoryDatabase;

import history.HistoryRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** Sign-in from the settings' backup row, upload of a finished workout, and restore after the local history is gone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnDevice.class)
public class BackupTest {

    /**
     * Runs after the test even when it fails. The remote node is cleared before signing out
     * because the user id can only be read while someone is signed in.
     */
    @After
    public void signOut() {
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            FirebaseDatabase.getInstance().getReference().child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(null);
        }
        FirebaseAuth.getInstance().signOut();
        // HistoryDatabase.instance is a static field and outlives the test, so it is closed and
        // nulled to keep the next test from reusing this test's database.
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    /**
     * Taps the backup row, then the second choice of the log_in chooser, and drops every started
     * intent ahead of the one aimed at KickoffActivity. That intent is built into a real activity
     * so the test can fill in or cancel its form. The loop expects such an intent to be queued.
     */
    private static KickoffActivity openSignIn(FitnessActivity activity, SettingFragment settings) {
        settings.findPreference("BACK_UP").performClick();
        // Idling lets the chooser fragment be committed before it is looked up by its tag.
        ShadowLooper.idleMainLooper();
        ((ChooserFragment) settings.getParentFragmentManager().findFragmentByTag("log_in")).binding.secondView.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (!KickoffActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return Robolectric.buildActivity(KickoffActivity.class, intent).setup().get();
    }

    /**
     * The sign-in activity must already be finishing, which means its result is set. Its result
     * code and result intent are handed to the main activity as the system would hand them, and
     * idling then runs the result handling.
     */
    private static void answer(FitnessActivity activity, KickoffActivity signIn) {
        assertTrue(signIn.isFinishing());
        shadowOf(activity).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The caller reads the returned list at once, so the size assertions depend on onDataChange
     * having run before addValueEventListener returns.
     */
    private static List<HistoryItem> cloud(DatabaseReference ref) {
        List<HistoryItem> items = new ArrayList<>();
        ref.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                // Each child under the node is one backed-up session, decoded into a HistoryItem.
                for (DataSnapshot child : snapshot.getChildren()) items.add(child.getValue(HistoryItem.class));
            }

            // An error is ignored and leaves the list empty, which the size assertions then catch.
            public void onCancelled(DatabaseError error) {
            }
        });
        return items;
    }

    /**
     * Polls up to 500 rounds about 10 ms apart, idling the main looper each round so posted work
     * can go on, until the row count equals expected. It returns the last count read, so a timeout
     * surfaces as a failed assertEquals showing the actual count. The query runs on a separate
     * thread and is waited on with get().
     */
    private static int localCount(int expected) throws Exception {
        // Starting at -1, which no real count equals, makes the loop run at least once, even for
        // expected 0.
        int count = -1;
        for (int i = 0; i < 500 && count != expected; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            count = Executors.newSingleThreadExecutor().submit(() -> {
                try (android.database.Cursor cursor = HistoryDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM HistoryItem")) {
                    cursor.moveToFirst();
                    return cursor.getInt(0);
                }
            }).get();
        }
        return count;
    }

    @Test
    public void signedInAFinishedWorkoutIsBackedUpAndComesBackOnRestore() throws Exception {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The History tab shown and left: the later changes of the history (a finished workout, the restore) must not reach it
        BottomNavigationView tabs = activity.findViewById(R.id.bnv);
        tabs.setSelectedItemId(R.id.navigation_history);
        ShadowLooper.idleMainLooper();
        tabs.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.setting).performClick();
        ShadowLooper.idleMainLooper();
        SettingFragment settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Play services are on the device and the operator turned enable_sync on
        assertTrue(settings.findPreference("BACK_UP").isVisible());

        // A cancelled sign-in leaves no user and shows the sync error toast.
        KickoffActivity form = openSignIn(activity, settings);
        form.cancel.performClick();
        answer(activity, form);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(activity.getString(R.string.sync_account_error), ShadowToast.getTextOfLatestToast());

        // The second attempt completes, after which the backup row's title shows the address up to
        // the @ sign.
        form = openSignIn(activity, settings);
        form.email.setText("judo.kim@example.com");
        form.signIn.performClick();
        answer(activity, form);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals("judo.kim", settings.findPreference("BACK_UP").getTitle().toString());

        HistoryItem session = new HistoryItem();
        session.setName("Karate Beginner");
        session.setDate(20801);
        session.setStartTime(1797259480080L);
        session.setEndTime(1797259780080L);
        session.setExerciseCount(4);
        // Any clip DoneActivity's player opens is given a length of 3000 ms and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Opening DoneActivity with the session extra stores the session locally and, with a user
        // signed in, uploads it; the checks below confirm both.
        Robolectric.buildActivity(DoneActivity.class, new Intent(activity, DoneActivity.class).putExtra("HISTORY", session)).setup();
        assertEquals(1, localCount(1));
        DatabaseReference backup = FirebaseDatabase.getInstance().getReference().child(uid).child("history");
        List<HistoryItem> uploaded = cloud(backup);
        assertEquals(1, uploaded.size());
        assertEquals("Karate Beginner", uploaded.get(0).getName());

        // Only the local rows are deleted through the repository, so the remote copy remains, as
        // the next check shows.
        new HistoryRepository(RuntimeEnvironment.getApplication()).deleteAll();
        assertEquals(0, localCount(0));
        assertEquals(1, cloud(backup).size());

        // With a user signed in, tapping the row restores from the backup rather than opening
        // sign-in.
        settings.findPreference("BACK_UP").performClick();
        assertEquals(1, localCount(1));

        // a later tap restores again
        new HistoryRepository(RuntimeEnvironment.getApplication()).deleteAll();
        assertEquals(0, localCount(0));
        settings.findPreference("BACK_UP").performClick();
        assertEquals(1, localCount(1));
    }
}
