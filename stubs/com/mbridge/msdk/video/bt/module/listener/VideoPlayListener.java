// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.bt.module.listener;

public interface VideoPlayListener {
    void onCampaignResult(com.mbridge.msdk.foundation.same.report.cache.ReportParams a0, boolean a1, com.mbridge.msdk.videocommon.config.UnitConfig a2);
    void onFailed(com.mbridge.msdk.foundation.same.report.cache.ReportParams a0, java.lang.String a1);
    void onLog(java.lang.String a0, java.lang.String a1);
    void onMessage(java.lang.String a0, java.lang.String a1);
    void onReported(com.mbridge.msdk.foundation.same.report.cache.ReportParams a0);
    void onStateChanged(boolean a0, int a1);
    void onStatusEvent(int a0, java.lang.String a1, java.lang.String a2);
    void onWarning(boolean a0, java.lang.String a1, java.lang.String a2);
}
