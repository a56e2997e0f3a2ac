/*
 * Stand-in for Google Mobile Ads' RewardedAdLoadCallback (not served here): the result of a
 * rewarded ad load; with the stand-in SDK only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
