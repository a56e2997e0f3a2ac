/*
 * Checks the premium screen and the main menu's remove-ads entry against the billing flow. Offer
 * prices are read from the screen's banner, and each purchase attempt must end in a user cancel,
 * counted from log lines. No premium or ad-free flag may turn on.
 */
package com.talnotec.karate.workout.activity.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.activity.ui.main.FitnessActivity;

import storage.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Test
    public void showsOffersAndAPurchaseAttemptStaysUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Idling delivers the offer queries' results, so the banner's price texts are filled
        // before they are read.
        ShadowLooper.idleMainLooper();

        // the store's prices of the offers the screen queries
        assertEquals("$4.99/Weekly", activity.binding.secondBanner.weeklyMonthly.getText().toString());
        assertEquals("$49.99", activity.binding.secondBanner.subHeadline.getText().toString());
        assertEquals("$29.99/Annually", activity.binding.secondBanner.yearlyMonthly.getText().toString());
        assertEquals(Boolean.FALSE, activity.viewModel.premiumPurchased.getValue());
        assertEquals(R.drawable.ic_premium_live, shadowOf(activity.binding.btnGoPremium.getDrawable()).getCreatedFromResId());

        // Each choice click opens a purchase flow and idling lets it end; the final yearly click
        // must leave yearly checked and weekly hidden.
        activity.binding.secondBanner.choseYearly.performClick();
        ShadowLooper.idleMainLooper();
        activity.binding.secondBanner.choseMonthly.performClick();
        ShadowLooper.idleMainLooper();
        // both purchase flows opened and ended unpaid, cancelled by the user
        assertEquals(2, cancelled());
        activity.binding.secondBanner.choseYearly.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.binding.secondBanner.checkYearly.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.secondBanner.checkWeekly.getVisibility());
        assertEquals(Boolean.FALSE, activity.viewModel.premiumPurchased.getValue());
        assertEquals(Boolean.FALSE, activity.viewModel.adFreePurchased.getValue());
        assertFalse(activity.localDatabaseHandler.isPremium());
    }

    /**
     * Counts log lines under the tag HAHA whose message is exactly "Canceled", one for each
     * purchase flow that ended with a user cancel.
     */
    private static long cancelled() {
        return ShadowLog.getLogsForTag("HAHA").stream().filter(log -> log.msg.equals("Canceled")).count();
    }

    @Test
    public void removeAdsFromTheMenuEndsUnpaid() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        ShadowLooper.idleMainLooper();

        // One cancel means the remove-ads item opened exactly one flow; ads stay on and the
        // ad-free flag stays false.
        assertEquals(1, cancelled());
        assertTrue(AdHelper.getInstance(activity).isShowAds());
        assertEquals(Boolean.FALSE, activity.getPremiumViewModel().adFreePurchased.getValue());
    }
}
