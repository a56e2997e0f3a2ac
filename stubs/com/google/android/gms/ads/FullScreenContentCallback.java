/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (not served here): events of a shown
 * full-screen ad. The stand-in SDK never fills an ad, so nothing calls these.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
