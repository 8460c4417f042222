package com.mintegral.msdk.video.bt.module;

import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.mtgjscommon.mraid.VolumeMonitor;

/**
 * Forwards device volume changes to the H5 end card, but only for MRAID campaigns.
 */
final class MTGTempContainer$6 implements VolumeMonitor.VolumeChangeListener {
    final MTGTempContainer container;

    MTGTempContainer$6 (MTGTempContainer container) {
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
