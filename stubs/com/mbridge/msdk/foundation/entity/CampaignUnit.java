// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.foundation.entity;

public class CampaignUnit extends com.mbridge.msdk.foundation.entity.CampaignUnitBase {
    public java.util.ArrayList<com.mbridge.msdk.foundation.entity.CampaignEx> getAds() {
        return null;
    }
    public <T> T getEcppv() {
        return null;
    }
    public java.util.List getListFrames() {
        return null;
    }
    public <T> T getLocalRequestId() {
        return null;
    }
    public <T> T getMsg() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
    public <T> T getSecondRequestIndex() {
        return null;
    }
    public <T> T getSecondShowIndex() {
        return null;
    }
    public <T> T getSessionId() {
        return null;
    }
    public static <T> T parseCampaignUnit(org.json.JSONObject a0, java.lang.String a1) {
        return null;
    }
    public void setLocalRequestId(java.lang.Object a0) {
    }
    public void setMetricsData(com.mbridge.msdk.foundation.same.report.d.c a0) {
    }
}
