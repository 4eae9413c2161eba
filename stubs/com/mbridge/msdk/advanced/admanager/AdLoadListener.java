// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.admanager;

public class AdLoadListener {
    public void onAdLoadFailed(com.mbridge.msdk.foundation.message.ErrorInfo a0, int a1) {
    }
    public void onAdLoaded(com.mbridge.msdk.foundation.entity.CampaignEx a0, int a1) {
    }
}
