/*
 * Stand-in for the ad SDK's video player view (Mintegral, not served): it holds the H5 end card.
 */
package com.mintegral.msdk.video.bt.module;

public class PlayerView {
    private final H5EndCardView h5EndCardView;

    public PlayerView(H5EndCardView h5EndCardView) {
        this.h5EndCardView = h5EndCardView;
    }

    public H5EndCardView getH5EndCardView() {
        return h5EndCardView;
    }
}
