/*
 * Stand-in for Google Mobile Ads' AdListener (not served here): events of an AdLoader or a banner AdView; with the
 * stand-in SDK only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
