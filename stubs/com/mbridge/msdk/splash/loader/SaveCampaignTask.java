// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.splash.loader;

public class SaveCampaignTask implements Runnable {
    public SaveCampaignTask(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
    }
    public SaveCampaignTask() {
    }
    @Override
    public void run() {
    }
}
