/*
 * Stand-in for the ad SDK's rewarded-video listener (com.ttad.main, not served).
 */
package com.ttad.main.listener;

import com.ttad.main.mode.AdError;

import sdk.ad.data.model.AdRewardInfo;

public interface RewardVideoListener {
    void onRewardedVideoAdFailed(AdError error);

    void onReward(AdRewardInfo adInfo);

    void onRewardedVideoAdPlayClicked(AdRewardInfo adInfo);

    void onRewardedVideoAdPlayStart(AdRewardInfo adInfo);

    void onRewardedVideoAdClosed(AdRewardInfo adInfo);
}
