/*
 * Passes a loaded interstitial ad to the done screen by storing it on the activity.
 */
package listener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnotec.karate.workout.activity.ui.workout.DoneActivity;

/**
 * Keeps the done screen's interstitial once it has loaded; the screen shows it on back press.
 */
public final class InterstitialAdLoadListener extends InterstitialAdLoadCallback {
    public final DoneActivity activity;

    public InterstitialAdLoadListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Only success is handled, so a failed load leaves the activity's field unchanged.
        activity.interstitialAd = interstitialAd;
    }
}
