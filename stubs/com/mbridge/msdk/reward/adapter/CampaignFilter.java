// Stand-in for the ad SDK's campaign filter: the check its callers make.
package com.mbridge.msdk.reward.adapter;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.concurrent.CopyOnWriteArrayList;

public interface CampaignFilter {
    boolean checkCampaigns(CopyOnWriteArrayList<CampaignEx> campaigns, boolean hasEntryUrl);
}
