// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.click;

/**
 * Every method is empty or returns null, so no click URL is opened, no click or tracking report is
 * sent, and handleClick and setHelper always give null.
 */
public class ClickController {
    public ClickController(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1) {
    }
    public ClickController() {
    }
    public <T> T handleClick(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
        return null;
    }
    public static void openClickUrl(android.content.Context a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5) {
    }
    public static void openClickUrlWithType(android.content.Context a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5, int a6) {
    }
    public static void reportClick(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.Object a3, boolean a4, boolean a5) {
    }
    public static void reportClick(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.Object a3, boolean a4, boolean a5, java.lang.String a6) {
    }
    public static void reportClick(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5) {
    }
    public static void sendTracking(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.String[] a3, boolean a4, boolean a5) {
    }
    public static void sendTracking(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.String a2, java.lang.String a3, boolean a4, boolean a5) {
    }
    public static void sendTrackingUrls(android.content.Context a0, com.mbridge.msdk.foundation.entity.CampaignEx a1, java.lang.Object a2, java.lang.Object a3, boolean a4, boolean a5) {
    }
    public <T> T setHelper(com.mbridge.msdk.video.signal.handler.LocalBroadcastHelper a0) {
        return null;
    }
}
