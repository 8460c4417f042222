/*
 * Stand-in for the ad SDK's volume monitor (Mintegral, not served): it forwards each volume
 * change to the listeners registered with it.
 */
package com.mintegral.msdk.mtgjscommon.mraid;

import java.util.ArrayList;
import java.util.List;

public class VolumeMonitor {
    public interface VolumeChangeListener {
        void onVolumeChanged(double volume);
    }

    private static final VolumeMonitor INSTANCE = new VolumeMonitor();
    private final List<VolumeChangeListener> listeners = new ArrayList<>();

    public static VolumeMonitor getInstance() {
        return INSTANCE;
    }

    public void addVolumeChangeListener(VolumeChangeListener listener) {
        listeners.add(listener);
    }

    public void volumeChanged(double volume) {
        for (VolumeChangeListener listener : new ArrayList<>(listeners)) {
            listener.onVolumeChanged(volume);
        }
    }
}
