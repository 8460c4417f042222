/*
 * Stand-in for the ad SDK's H5 end card (Mintegral, not served): it is told each volume change.
 */
package com.mintegral.msdk.video.bt.module;

public class H5EndCardView {
    public void volumeChange(double volume) {
    }
}
