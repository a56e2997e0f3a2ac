package app.onboarding2;

import app.ads.AdHelper;

import nativead.NativeAd;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.H_2;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity;

public final class AdLoadCallback extends AdHelper {

    /**
     * 0 routes results to setupAd; any other value routes them to onBoardAd.
     */
    public final int mode;
    public final BoardingActivity activity;

    public AdLoadCallback(BoardingActivity activity, int mode) {
        super(15);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void reset() {
        // Only mode 0 reacts to a failed load, handing setupAd null. In other modes a failure
        // leaves onBoardAd as it was.
        switch (mode) {
            case 0:
                Log.d("BoardingActivity", "loadAds native setup onAdFailedToLoad");
                ((H_2) ((FitnessApplication) activity.getApplicationContext()).appComponents.setupAd).i(null);
                break;
        }
    }

    @Override
    public final void setListener(NativeAd ad) {
        Context context = activity;
        switch (mode) {
            case 0:
                Log.d("BoardingActivity", "loadAds native setup onNativeAdLoaded");
                ((H_2) ((FitnessApplication) context.getApplicationContext()).appComponents.setupAd).i(ad);
                break;
            // Every mode except 0 lands here, including the 1 passed by BoardingClickListener.
            default:
                Log.d("BoardingActivity", "loadAds nativeOnBoard onNativeAdLoaded");
                ((H_2) ((FitnessApplication) context.getApplicationContext()).appComponents.onBoardAd).i(ad);
                break;
        }
    }
}
