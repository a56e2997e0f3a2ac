/*
 * Checks how the app-open ad manager reacts when the main screen leaves the foreground and comes
 * back, using what AppOpenManager logs under its own tag. leaveAndReturn moves the activity and
 * the process lifecycle together, in the order the system would. It clears the log in between, so
 * only the return is read. Without a network both ad loads fail, and the main screen must still
 * reach RESUMED. A premium purchase reported to the billing view model must stop any request.
 */
package com.talnotec.karate.workout.admodule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The app-open ad that the application sets up for the app's return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenOnResumeTest {

    /**
     * The manager is one per process, and this JVM's earlier apps may have paused it (a rating
     * prompt does); a new process starts with app-open ads on resume enabled.
     */
    @Before
    public void newProcess() {
        AppOpenManager.getInstance().isResumeEnabled = true;
        AppOpenManager.getInstance().disableAdResumeByClick = false;
    }

    private static List<String> messages() {
        List<String> messages = new ArrayList<>();
        // Only the message text is kept, so the tests look for whole log lines in any order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The user leaves the app (home button) and comes back to it. The host does the system's part:
     * Android's startup provider would run the process lifecycle, which Robolectric does not create.
     */
    private static void leaveAndReturn(ActivityController<FitnessActivity> controller) {
        // The process owner's lifecycle is cast to LifecycleRegistry so the test can feed it
        // events itself.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        controller.pause().stop();
        // ON_STOP for the process comes after the activity has stopped, as when the home button is
        // pressed.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // A second of idle time runs anything the stop posted with a delay, before the app
        // returns.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Start-up and leaving messages are dropped, so the assertions see only what the return
        // produced.
        ShadowLog.clear();
        controller.restart().start();
        // ON_START is sent after the activity starts and before it resumes, matching the system's
        // order.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        controller.resume();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void returningToTheAppAsksForAnAppOpenAdAndTheMainScreenCarriesOn() {
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        ShadowLooper.idleMainLooper();

        leaveAndReturn(controller);

        List<String> messages = messages();
        // Both loads fail here, so there is no ad to show. Each of the two loads logs its own
        // error.
        assertTrue(messages.toString(), messages.contains("Can not show ad."));
        assertTrue(messages.contains("error in loading"));
        assertTrue(messages.contains("error in loading appResumeHighAd"));
        // A failed ad must not hold the main screen back: it stays resumed and does not finish.
        assertTrue(controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void aPremiumMemberGetsNoAppOpenAdRequest() throws Exception {
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // The purchase JSON says purchased (state 0) and acknowledged. The empty second argument
        // is the signature.
        Purchase purchase = new Purchase("{\"productId\":\"hazard.premium.member.yearly\",\"purchaseState\":0"
                + ",\"acknowledged\":true,\"purchaseToken\":\"token\"}", "");
        // Response code 0 is BillingResponseCode.OK, so the view model takes the list as a
        // successful update.
        controller.get().getPremiumViewModel().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));
        ShadowLooper.idleMainLooper();

        leaveAndReturn(controller);

        List<String> messages = messages();
        // The manager logs the removal and never reaches loading or showing.
        assertTrue(messages.toString(), messages.contains("Remove open ad in app!!"));
        assertFalse(messages.contains("error in loading"));
        assertFalse(messages.contains("Can not show ad."));
    }
}
