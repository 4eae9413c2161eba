// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.cache;

public class CacheEntry {
    public static int STATE_IDLE;
    public static int STATE_LOADING;
    public CacheEntry(java.lang.String a0, java.lang.String a1) {
    }
    public CacheEntry() {
    }
    public <T> T getAdType() {
        return null;
    }
    public <T> T getCampaign() {
        return null;
    }
    public int getCount() {
        return 0;
    }
    public int getStartTime() {
        return 0;
    }
    public int getState() {
        return 0;
    }
    public <T> T getUnitId() {
        return null;
    }
    public <T> T isNative() {
        return null;
    }
    public <T> T isVideo() {
        return null;
    }
    public void setAdType(int a0) {
    }
    public void setCampaign(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void setNative(boolean a0) {
    }
    public void setPlacementId(java.lang.String a0) {
    }
    public void setRequestId(java.lang.String a0) {
    }
    public void setState(int a0) {
    }
    public void setVideo(boolean a0) {
    }
}
