// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class AdRequestExceptionTask implements java.lang.Runnable {
    public AdRequestExceptionTask(java.lang.Object a0, java.lang.Exception a1, int a2, com.mbridge.msdk.foundation.entity.CampaignUnit a3) {
    }
    public AdRequestExceptionTask() {
    }
    public void run() {
    }
}
