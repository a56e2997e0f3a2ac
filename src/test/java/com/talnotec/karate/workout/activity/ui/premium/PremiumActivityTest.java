package com.talnotec.karate.workout.activity.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talnotec.karate.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Test
    public void showsOffersAndAPurchaseAttemptStaysUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Monthly", activity.binding.secondBanner.weeklyMonthly.getText().toString());
        assertEquals("Lifetime", activity.binding.secondBanner.subHeadline.getText().toString());
        assertEquals("Yearly", activity.binding.secondBanner.yearlyMonthly.getText().toString());
        assertEquals(Boolean.FALSE, activity.viewModel.premiumPurchased.getValue());
        assertEquals(R.drawable.ic_premium_live, shadowOf(activity.binding.btnGoPremium.getDrawable()).getCreatedFromResId());

        activity.binding.secondBanner.choseYearly.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, activity.binding.secondBanner.checkYearly.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.secondBanner.checkWeekly.getVisibility());
        assertEquals(Boolean.FALSE, activity.viewModel.premiumPurchased.getValue());
        assertEquals(Boolean.FALSE, activity.viewModel.adFreePurchased.getValue());
        assertFalse(activity.localDatabaseHandler.isPremium());
    }
}
