// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class OfferClickHandler extends com.anythink.core.api.IExHandler {
    public OfferClickHandler(com.anythink.core.api.IExHandler a0, com.anythink.core.api.IDlHandler a1, com.anythink.core.api.IOdHandler a2) {
    }
    public OfferClickHandler() {
    }
    public boolean checkDebuggerDevice(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    public void cleanExpiredInfo() {
    }
    public java.lang.String fillCDataParam(java.lang.String a0) {
        return null;
    }
    public void fillDataFetchStatus(android.content.Context a0, com.anythink.core.common.cache2.AdSettings2 a1, com.anythink.core.common.cache2.PlacementInfo a2) {
    }
    public void fillDataFetchStatus(android.content.Context a0, com.anythink.core.common.cache2.AdUrlConfig a1, com.anythink.core.common.cache2.PlacementInfo a2) {
    }
    public void fillRequestData(org.json.JSONObject a0, com.anythink.core.config.AdConfig a1) {
    }
    public void fillRequestData(org.json.JSONObject a0, com.anythink.core.config.AdConfig a1, int a2) {
    }
    public void fillRequestDeviceData(org.json.JSONObject a0, int a1) {
    }
    public void fillTestDeviceData(org.json.JSONObject a0, com.anythink.core.config.AdConfig a1) {
    }
    public <T> T getUniqueId(android.content.Context a0) {
        return null;
    }
    public void handleOfferClick(android.content.Context a0, com.anythink.core.common.cache2.PlacementInfo a1, com.anythink.core.common.cache2.AdInfo2 a2, java.lang.String a3, java.lang.String a4, java.lang.Runnable a5, com.anythink.core.common.callback.OfferCallback a6) {
    }
    public void initDeviceInfo(android.content.Context a0) {
    }
    public boolean isEnabled() {
        return false;
    }
}
