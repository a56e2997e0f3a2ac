/*
 * Stand-in for Google Mobile Ads' RewardItem (not served here): the reward of a watched rewarded
 * ad; never handed out by the stand-in SDK, whose rewarded ads never load.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
