// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.loader2;

public class SplashLoadManager {
    public void handleCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0, int a1, boolean a2) {
    }
    public boolean isLoading() {
        return false;
    }
    public void setLoading(boolean a0) {
    }
}
