/*
 * Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served here): told when the user
 * earned the reward of a rewarded ad; never called by the stand-in SDK, whose rewarded ads never
 * load.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
