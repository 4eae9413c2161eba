// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.adapter.listener;

public interface CampaignLoadListener {
    void onCampaignsLoadFailed(java.util.concurrent.CopyOnWriteArrayList<com.mbridge.msdk.foundation.entity.CampaignEx> a0, com.mbridge.msdk.foundation.message.ErrorInfo a1);
    void onCampaignsLoaded(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.util.concurrent.CopyOnWriteArrayList<com.mbridge.msdk.foundation.entity.CampaignEx> a3);
}
