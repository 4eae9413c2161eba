// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbanner.common.util;

public class BannerCallbackDispatcher {
    public void notifyCampaignLoaded(com.mbridge.msdk.mbbanner.common.callback.BannerAdListener a0, com.mbridge.msdk.foundation.entity.CampaignUnit a1, java.lang.String a2) {
    }
    public void notifyLoadFailed(com.mbridge.msdk.mbbanner.common.callback.BannerAdListener a0, com.mbridge.msdk.foundation.message.ErrorInfo a1) {
    }
    public void notifyLoadSuccess(com.mbridge.msdk.mbbanner.common.callback.BannerAdListener a0, java.lang.String a1, int a2) {
    }
    public void notifyResourceFailed(com.mbridge.msdk.mbbanner.common.callback.BannerAdListener a0, com.mbridge.msdk.foundation.message.ErrorInfo a1) {
    }
    public void setHeaderBidding(boolean a0) {
    }
}
