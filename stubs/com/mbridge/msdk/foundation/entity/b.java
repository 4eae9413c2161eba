// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class b {
    public java.util.List getListFrames() {
        return null;
    }
    public <T> T getMsg() {
        return null;
    }
    public static <T> T parseCampaignUnit(org.json.JSONObject a0, java.lang.String a1) {
        return null;
    }
    public static <T> T parseV5CampaignUnit(org.json.JSONObject a0, java.lang.String a1) {
        return null;
    }
}
