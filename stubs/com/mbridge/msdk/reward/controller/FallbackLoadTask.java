// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.reward.controller;

public class FallbackLoadTask implements java.lang.Runnable {
    public com.mbridge.msdk.reward.controller.CampaignLoadCallback callback;
    public java.util.concurrent.CopyOnWriteArrayList<com.mbridge.msdk.foundation.entity.CampaignEx> campaigns;
    public java.lang.String requestId;
    public FallbackLoadTask(java.lang.Object a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.util.concurrent.CopyOnWriteArrayList a4) {
    }
    public FallbackLoadTask() {
    }
    public void run() {
    }
}
