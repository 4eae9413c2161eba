// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module.reporter;

public class VideoEventReporter {
    public void onCampaignResult(java.lang.String a0, boolean a1, com.mbridge.msdk.videocommon.config.UnitConfig a2) {
    }
    public void onFailed(java.lang.String a0, java.lang.String a1) {
    }
    public void onLog(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public void onReported(java.lang.String a0) {
    }
    public void onStatusEvent(java.lang.String a0, int a1, java.lang.String a2, java.lang.String a3) {
    }
    public void onWarning(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
}
