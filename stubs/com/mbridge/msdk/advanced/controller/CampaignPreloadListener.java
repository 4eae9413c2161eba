// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class CampaignPreloadListener {
    public CampaignPreloadListener(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.Object a2) {
    }
    public CampaignPreloadListener() {
    }
}
