/*
 * Delivers one of two native ads into LiveData held by the application's adsHolder, chosen by
 * kind2: 0 targets nativeOnBoard and any other value targets nativeLanguage. setListener posts a
 * loaded ad there, and reset posts null to the same slot. Observers of each slot therefore see
 * either the current native ad or null. The splash activity is used only as a Context to reach the
 * application object.
 */
package app.click;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.ads.AdCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.activity.SplashActivity;

public final class NativeAdLoader extends AdCallback {
    // 0 loads the onboarding native ad, anything else the language screen one.
    public final int kind2;
    public final SplashActivity activity;

    @Override
    public final void setListener(NativeAd nativeAd) {
        // Each branch calls getApplicationContext and casts the result to FitnessApplication, so
        // the application class must be FitnessApplication.
        Context context = this.activity;
        switch (this.kind2) {
            case 0:
                Log.d("HAHA", "nativeOnBoard1 onNativeAdLoaded");
                FitnessApplication instance = FitnessApplication.instance;
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).adsHolder.nativeOnBoard).postValue(nativeAd);
                break;
            default:
                Log.d("HAHA", "loadAds nativeLanguage onNativeAdLoaded");
                FitnessApplication instance2 = FitnessApplication.instance;
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).adsHolder.nativeLanguage).postValue(nativeAd);
                break;
        }
    }

    public NativeAdLoader(SplashActivity splashActivity, int i2) {
        // Passes 15 to the AdCallback constructor unchanged.
        super(15);
        this.kind2 = i2;
        this.activity = splashActivity;
    }

    @Override
    public final void reset() {
        Context context = this.activity;
        switch (this.kind2) {
            case 0:
                FitnessApplication instance = FitnessApplication.instance;
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).adsHolder.nativeOnBoard).postValue(null);
                break;
            default:
                FitnessApplication instance2 = FitnessApplication.instance;
                ((MutableLiveData) ((FitnessApplication) context.getApplicationContext()).adsHolder.nativeLanguage).postValue(null);
                break;
        }
    }
}
