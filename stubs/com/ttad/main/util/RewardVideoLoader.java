/*
 * Stand-in for the ad SDK's rewarded-video loader (com.ttad.main, not served). There is no video:
 * as soon as it has its listener it "plays" at once, on the main thread: start, reward, close.
 * An empty ad id fails with an AdError instead.
 */
package com.ttad.main.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttad.main.listener.RewardVideoListener;
import com.ttad.main.mode.AdError;

import sdk.ad.data.model.AdRewardInfo;

public class RewardVideoLoader {
    public static final int ERROR_NO_AD_ID = 40001;

    private final Activity activity;
    private String adId;

    public RewardVideoLoader(Activity activity) {
        this.activity = activity;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(final RewardVideoListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onRewardedVideoAdFailed(new AdError(ERROR_NO_AD_ID, "no ad id"));
                return;
            }
            AdRewardInfo info = new AdRewardInfo("coin", 1);
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
