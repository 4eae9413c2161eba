// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.controller;

public class AdCacheManager {
    public AdCacheManager(android.content.Context a0) {
    }
    public AdCacheManager() {
    }
    public void cache(com.anythink.expressad.foundation.model.CampaignData a0) {
    }
}
