// Stand-in for the ad SDK's splash load manager (not in the sources): keeps the loading state its callers set.
package com.mbridge.msdk.splash.loader2;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class SplashLoadManager {
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void handleCampaign(CampaignEx campaign, int type, boolean cached) {
    }
}
