// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbbanner.common.loader;

public class BannerLoadTimeoutTask extends java.util.TimerTask {
    public BannerLoadTimeoutTask(java.lang.Object a0, java.lang.String a1, com.mbridge.msdk.foundation.entity.CampaignEx a2) {
    }
    public BannerLoadTimeoutTask() {
    }
    @Override
    public void run() {
    }
}
