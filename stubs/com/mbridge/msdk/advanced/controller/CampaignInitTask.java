// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class CampaignInitTask implements Runnable {
    public CampaignInitTask(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
    }
    public CampaignInitTask() {
    }
    @Override
    public void run() {
    }
}
