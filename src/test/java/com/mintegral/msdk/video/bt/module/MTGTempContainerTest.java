/*
 * Checks that a volume change reported through VolumeMonitor reaches the end-card view only when
 * two conditions hold. The container must be built with a true Campaign flag, and its PlayerView
 * must have an end card.
 */
package com.mintegral.msdk.video.bt.module;

import static org.junit.Assert.assertEquals;

import com.mintegral.msdk.mtgjscommon.mraid.VolumeMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MTGTempContainerTest {
    private final List<String> heard = new ArrayList<>();

    /**
     * Builds a PlayerView whose end card records the card name followed by the volume it receives.
     */
    private PlayerView player(String card) {
        return new PlayerView(new H5EndCardView() {
            @Override
            public void volumeChange(double volume) {
                heard.add(card + volume);
            }
        });
    }

    @Test
    public void volumeReachesEndCardOfMraidCampaignsOnly() {
        new MTGTempContainer(new Campaign(true), player("mraid"));
        new MTGTempContainer(new Campaign(false), player("other"));
        new MTGTempContainer(new Campaign(true), null);
        new MTGTempContainer(new Campaign(true), new PlayerView(null));
        new MTGTempContainer(null, player("none"));
        // Cleared so that only logs caused by the volume change are counted.
        ShadowLog.clear();
        VolumeMonitor.getInstance().volumeChanged(0.5);
        assertEquals(List.of("mraid0.5"), heard);
        // Exactly one log line under the container's tag follows the change, besides those
        // starting with "volume is".
        assertEquals(1, ShadowLog.getLogsForTag(MTGTempContainer.TAG).stream()
                .filter(log -> !log.msg.startsWith("volume is")).count());
    }
}
