/*
 * Stand-in for the ad SDK's H5 end card (Mintegral, not served): it keeps the volume it was last
 * told.
 */
package com.mintegral.msdk.video.bt.module;

public class H5EndCardView {
    private Double volume;

    public void volumeChange(double volume) {
        this.volume = volume;
    }

    /** The last volume change, or null when none reached it. */
    public Double getVolume() {
        return volume;
    }
}
