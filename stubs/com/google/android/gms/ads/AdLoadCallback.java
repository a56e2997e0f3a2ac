/*
 * Stand-in for Google Mobile Ads' AdLoadCallback (not served here): the result of a full-screen ad
 * load; with the stand-in SDK only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
