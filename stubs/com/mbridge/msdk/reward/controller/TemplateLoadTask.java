// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.controller;

public class TemplateLoadTask implements java.lang.Runnable {
    public com.mbridge.msdk.reward.controller.CampaignLoadCallback callback;
    public java.util.concurrent.CopyOnWriteArrayList<com.mbridge.msdk.foundation.entity.CampaignEx> campaigns;
    public java.lang.String requestId;
    public TemplateLoadTask(java.lang.Object a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.util.concurrent.CopyOnWriteArrayList a2, java.lang.String a3, java.lang.String a4, java.lang.String a5) {
    }
    public TemplateLoadTask() {
    }
    public void run() {
    }
}
