/*
 * Stand-in for Google Mobile Ads' NativeAd (not served here). The stand-in AdLoader never fills,
 * so no NativeAd is ever made.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
