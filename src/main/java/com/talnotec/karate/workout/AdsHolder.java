package com.talnotec.karate.workout;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ads loaded ahead of the first-run screen that shows them, kept by the application so
 * they outlive the screen that loaded them. A null value means the load failed or the ad is spent.
 */
public final class AdsHolder {
    public final MutableLiveData<NativeAd> nativeLanguage = new MutableLiveData<>();
    public final MutableLiveData<NativeAd> nativeOnBoard = new MutableLiveData<>();
    public final MutableLiveData<NativeAd> setupAd = new MutableLiveData<>();
    /** Loaded by the workout player for the done screen that follows it. */
    public final MutableLiveData<NativeAd> adLiveData = new MutableLiveData<>();
}
