/*
 * Stand-in for the ad SDK's video container (Mintegral, not served; ad SDKs are not rebuilt):
 * it holds the campaign and the player view, and registers its volume listener with the volume
 * monitor.
 */
package com.mintegral.msdk.video.bt.module;

import com.mintegral.msdk.mtgjscommon.mraid.VolumeMonitor;

public class MTGTempContainer {
    static final String TAG = "MTGTempContainer";

    Campaign campaign;
    PlayerView playerView;

    public MTGTempContainer(Campaign campaign, PlayerView playerView) {
        this.campaign = campaign;
        this.playerView = playerView;
        VolumeMonitor.getInstance().addVolumeChangeListener(new MTGTempContainer$6(this));
    }
}
