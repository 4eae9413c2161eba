// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.listener;

public class AdvancedSignalCallback {
    public void onClickCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void onClickUrl(boolean a0, java.lang.String a1) {
    }
    public void onCloseBtnStateChanged(int a0) {
    }
    public void onClosed() {
    }
    public void onFailed(java.lang.Object a0, java.lang.String a1) {
    }
    public void onImpressionChanged(boolean a0) {
    }
    public void onStatusCode(int a0) {
    }
}
