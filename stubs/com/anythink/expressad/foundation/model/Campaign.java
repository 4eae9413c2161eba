// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.model;

public class Campaign extends com.anythink.expressad.foundation.model.Campaign2 {
    public void setAutoPlay(int a0) {
    }
    public void setCampaignType(int a0) {
    }
    public void setDebug(java.lang.String a0) {
    }
    public void setExtraObject(java.lang.String a0) {
    }
    public void setFlag(int a0) {
    }
    public void setHeight(int a0) {
    }
    public void setImageUrl(java.lang.String a0) {
    }
    public void setLanguage(java.lang.String a0) {
    }
    public void setLoopCount(int a0) {
    }
    public void setMode(int a0) {
    }
    public void setResponseDetail(java.lang.String a0) {
    }
    public void setResponseInfo(java.lang.String a0) {
    }
    public void setTemplate(java.lang.String a0) {
    }
    public void setTrackingUrls(java.util.ArrayList a0) {
    }
    public void setWidth(int a0) {
    }
    public static Campaign fromJson(org.json.JSONObject a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, CampaignData a5, java.lang.String a6) {
        return null;
    }
}
