// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.report;

public class SessionCallback {
    public static void reportWithCampaign(com.mbridge.msdk.foundation.entity.CommandRequest a0, java.lang.String a1, com.mbridge.msdk.foundation.entity.CampaignEx a2) {
    }
    public static void reportWithContext(com.mbridge.msdk.foundation.entity.CommandRequest a0, android.content.Context a1, java.lang.String a2) {
    }
    public static <T> T sendCommand(com.mbridge.msdk.foundation.entity.CommandRequest a0, android.content.Context a1, java.lang.String a2) {
        return null;
    }
    public static void sendCommandNow(com.mbridge.msdk.foundation.entity.CommandRequest a0, android.content.Context a1, java.lang.String a2) {
    }
}
