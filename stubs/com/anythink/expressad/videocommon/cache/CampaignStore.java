// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class CampaignStore {
    public <T> T getCampaigns(java.lang.String a0) {
        return null;
    }
    public static com.anythink.expressad.videocommon.cache.CampaignStore getInstance() {
        return null;
    }
}
