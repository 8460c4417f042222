/*
 * Stand-in for the ad SDK's video container (Mintegral, not served; ad SDKs are not rebuilt):
 * it holds the campaign and the player view, and registers its volume listener with the volume
 * monitor. The volume listener itself is the app's own code.
 */
package com.mintegral.msdk.video.bt.module;

import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.mtgjscommon.mraid.VolumeMonitor;

public class MTGTempContainer {
    static final String TAG = "MTGTempContainer";

    Campaign campaign;
    PlayerView playerView;

    public MTGTempContainer(Campaign campaign, PlayerView playerView) {
        this.campaign = campaign;
        this.playerView = playerView;
        VolumeMonitor.getInstance().addVolumeChangeListener(new VolumeListener(this));
    }

    /**
     * Forwards device volume changes to the H5 end card, but only for MRAID campaigns.
     */
    static final class VolumeListener implements VolumeMonitor.VolumeChangeListener {
        final MTGTempContainer container;

        VolumeListener(MTGTempContainer container) {
            this.container = container;
        }

        @Override
        public final void onVolumeChanged(double volume) {
            LogUtil.d(MTGTempContainer.TAG, "volume is : " + volume);
            // Any failure, including a null campaign, is only logged, so this callback never throws.
            try {
                if (this.container.campaign.isMraid() && this.container.playerView != null
                        && this.container.playerView.getH5EndCardView() != null) {
                    this.container.playerView.getH5EndCardView().volumeChange(volume);
                }
            } catch (Exception e) {
                LogUtil.d(MTGTempContainer.TAG, e.getMessage());
            }
        }
    }
}
