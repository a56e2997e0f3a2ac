/*
 * Receives the result of loading one of the splash screen's three interstitial ads, chosen by
 * kind. A successful load stores the ad in the matching SplashActivity field, interSplashHigh,
 * interSplashMedium or interSplash, which DelayedTask later shows. A failed load logs the error
 * message and increments failedLoadCount on the activity. That counter is shared by all three
 * kinds.
 */
package app.click;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.karate.workout.activity.SplashActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // 0 loads the high, 1 the medium and anything else the default splash interstitial.
    public final int kind;
    public final SplashActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + error.getMessage());
                // Every kind adds one to the same counter. For example, if three callbacks of
                // kinds 0, 1 and 2 all fail and the counter started at 0, it ends at 3.
                this.activity.failedLoadCount++;
                return;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + error.getMessage());
                this.activity.failedLoadCount++;
                return;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + error.getMessage());
                this.activity.failedLoadCount++;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        switch (this.kind) {
            case 0:
                // Plain assignment, so a later successful load of the same kind replaces the ad
                // stored earlier.
                this.activity.interSplashHigh = (InterstitialAd) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                return;
            case 1:
                this.activity.interSplashMedium = (InterstitialAd) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                return;
            default:
                this.activity.interSplash = (InterstitialAd) obj;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                return;
        }
    }

    /**
     * Arguments are the activity, then the kind; the kind is fixed for the callback's lifetime.
     */
    public InterstitialLoadCallback(SplashActivity splashActivity, int i2) {
        super();
        this.kind = i2;
        this.activity = splashActivity;
    }
}
