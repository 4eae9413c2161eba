// Stand-in for the ad SDK's reward data of a unit (not in this source): its config and campaigns.
package com.mbridge.msdk.newreward.function.reward;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.newreward.function.core.entity.RewardUnitConfig;

import java.util.List;

public class RewardDetail {
    private RewardUnitConfig config;
    private List<CampaignEx> campaigns;

    public RewardUnitConfig getConfig() {
        return config;
    }

    public void setConfig(RewardUnitConfig config) {
        this.config = config;
    }

    public List<CampaignEx> getCampaigns() {
        return campaigns;
    }

    public boolean isReady() {
        return false;
    }
}
