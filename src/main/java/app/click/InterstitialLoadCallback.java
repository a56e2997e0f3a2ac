package app.click;

import android.util.Log;

import app.admob.AdLoadError;
import app.interstitial.AdLoadListener;
import app.interstitial.InterstitialAdHandle;
import com.talnotec.karate.workout.activity.SplashActivity;

/**
 * Each load stores its ad in its own splash slot; failures only raise a shared counter.
 */
public final class InterstitialLoadCallback extends AdLoadListener {
    // 0 loads the high, 1 the medium and anything else the default splash interstitial.
    public final int kind;
    public final SplashActivity activity;

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (this.kind) {
            case 0:
                Log.d("SplashActivity", "LoadAds mInterSplashHigh fail " + error.message);
                // All three kinds add to the same failedLoadCount.
                this.activity.failedLoadCount++;
                return;
            case 1:
                Log.d("SplashActivity", "LoadAds mInterSplashMedium fail" + error.message);
                this.activity.failedLoadCount++;
                return;
            default:
                Log.d("SplashActivity", "LoadAds mInterSplash fail" + error.message);
                this.activity.failedLoadCount++;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.kind) {
            case 0:
                this.activity.interSplashHigh = (InterstitialAdHandle) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashHigh done");
                return;
            case 1:
                this.activity.interSplashMedium = (InterstitialAdHandle) obj;
                Log.d("SplashActivity", "LoadAds mInterSplashMedium done");
                return;
            default:
                this.activity.interSplash = (InterstitialAdHandle) obj;
                Log.d("SplashActivity", "LoadAds mInterSplash done");
                return;
        }
    }

    public InterstitialLoadCallback(SplashActivity splashActivity, int i2) {
        super();
        this.kind = i2;
        this.activity = splashActivity;
    }
}
