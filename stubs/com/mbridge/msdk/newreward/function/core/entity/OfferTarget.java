// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.entity;

public class OfferTarget {
    public android.content.Context getCampaign() {
        return null;
    }
    public <T> T getCampaignEx() {
        return null;
    }
    public <T> T getImageResource() {
        return null;
    }
    public <T> T getRequestInfo() {
        return null;
    }
    public <T> T getResourceState() {
        return null;
    }
    public <T> T getRewardCampaign() {
        return null;
    }
    public <T> T getRewardCampaignSet() {
        return null;
    }
    public <T> T getRewardOffer() {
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
