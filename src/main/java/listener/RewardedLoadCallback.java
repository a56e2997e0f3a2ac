/*
 * Stores the result of a rewarded-video load on the preview screen.
 */
package listener;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.talnotec.karate.workout.activity.ui.workout.PreviewActivity;

/**
 * Keeps the loaded rewarded video on the preview for the unlock dialog; a failed load leaves none,
 * so watching answers "Can not load video".
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final PreviewActivity activity;

    public RewardedLoadCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        activity.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Clearing the field drops any earlier ad, so a failed reload never leaves an older ad in
        // place.
        activity.rewardedAd = null;
    }
}
