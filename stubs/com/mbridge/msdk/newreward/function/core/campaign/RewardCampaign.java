// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.campaign;

public class RewardCampaign {
    public AdEventDispatcher getDispatcher() {
        return null;
    }
    public <T> T getId() {
        return null;
    }
    public int getStatus() {
        return 0;
    }
}
