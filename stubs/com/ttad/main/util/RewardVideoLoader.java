/*
 * Stand-in for the ad SDK's rewarded-video loader (com.ttad.main, not served). There is no video:
 * as soon as it has its listener it "plays" at once, on the main thread: start, click, reward,
 * close. The user closes it at once unless a test sets closeAfterMillis. An empty ad id fails
 * with an AdError instead.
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
    /** How long after the reward the user closes the video (main-looper time); 0: at once. */
    public static long closeAfterMillis;

    private String adId;

    public RewardVideoLoader(Activity activity) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(final RewardVideoListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onRewardedVideoAdFailed(new AdError(ERROR_NO_AD_ID, "no ad id"));
                return;
            }
            final AdRewardInfo info = new AdRewardInfo("coin", 1);
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayClicked(info);
            listener.onReward(info);
            if (closeAfterMillis > 0) {
                handler.postDelayed(() -> listener.onRewardedVideoAdClosed(info), closeAfterMillis);
            } else {
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
