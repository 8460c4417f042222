/*
 * Stand-in for the ad SDK's campaign (Mintegral, not served): only whether it is an MRAID one.
 */
package com.mintegral.msdk.video.bt.module;

public class Campaign {
    private final boolean mraid;

    public Campaign(boolean mraid) {
        this.mraid = mraid;
    }

    public boolean isMraid() {
        return mraid;
    }
}
