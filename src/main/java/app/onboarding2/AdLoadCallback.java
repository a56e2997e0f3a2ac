/*
 * Routes the outcome of a native ad request into the application's shared ad holder, choosing the
 * LiveData by mode: mode 0 targets setupAd, and any other mode targets nativeOnBoard. A loaded ad
 * is posted to the chosen holder, and reset posts null only in mode 0.
 */
package app.onboarding2;

import app.ads.AdCallback;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.ui.onboarding.BoardingActivity;

public final class AdLoadCallback extends AdCallback {

    public final int mode;
    public final BoardingActivity activity;

    public AdLoadCallback(BoardingActivity activity, int mode) {
        super(15);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void reset() {
        // In any mode other than 0, nothing is posted, so nativeOnBoard keeps whatever ad was
        // posted earlier.
        switch (mode) {
            case 0:
                Log.d("BoardingActivity", "loadAds native setup onAdFailedToLoad");
                ((MutableLiveData) ((FitnessApplication) activity.getApplicationContext()).adsHolder.setupAd).postValue(null);
                break;
        }
    }

    @Override
    public final void setListener(NativeAd ad) {
        Context context = activity;
        switch (mode) {
            case 0:
                Log.d("BoardingActivity", "loadAds native setup onNativeAdLoaded");
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).adsHolder.setupAd).postValue(ad);
                break;
            default:
                Log.d("BoardingActivity", "loadAds nativeOnBoard onNativeAdLoaded");
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).adsHolder.nativeOnBoard).postValue(ad);
                break;
        }
    }
}
