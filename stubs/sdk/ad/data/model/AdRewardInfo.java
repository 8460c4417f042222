/*
 * Stand-in for the ad SDK's reward description (not served): what the rewarded video grants.
 */
package sdk.ad.data.model;

public class AdRewardInfo {
    private final String rewardType;
    private final int rewardCount;

    public AdRewardInfo(String rewardType, int rewardCount) {
        this.rewardType = rewardType;
        this.rewardCount = rewardCount;
    }

    public String getRewardType() {
        return rewardType;
    }

    public int getRewardCount() {
        return rewardCount;
    }
}
