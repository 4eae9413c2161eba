// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.entity;

public class OfferTarget {
    public android.content.Context getCampaign() {
        return null;
    }
    public com.mbridge.msdk.foundation.entity.CampaignEx getCampaignEx() {
        return null;
    }
    public <T> T getImageResource() {
        return null;
    }
    public com.mbridge.msdk.advanced.request.RequestInfo getRequestInfo() {
        return null;
    }
    public <T> T getResourceState() {
        return null;
    }
    public com.mbridge.msdk.newreward.function.core.campaign.RewardCampaign getRewardCampaign() {
        return null;
    }
    public <T> T getRewardCampaignSet() {
        return null;
    }
    public com.mbridge.msdk.newreward.function.core.campaign.RewardOffer getRewardOffer() {
        return null;
    }
    public <T> T getTemplateResource() {
        return null;
    }
    public <T> T getVideoResource() {
        return null;
    }
    public boolean isBidding() {
        return false;
    }
    public boolean isConsumed() {
        return false;
    }
}
