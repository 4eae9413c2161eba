// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class CacheManager {
    public void onFilteredRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
    public static com.anythink.core.common.CacheManager getInstance() {
        return null;
    }
    public <T> T getLoadManager(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T getLoader(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T getLock(java.lang.String a0) {
        return null;
    }
    public <T> T getMapByKey(java.lang.String a0) {
        return null;
    }
    public <T> T getNetworkSettings(java.lang.String a0) {
        return null;
    }
    public com.anythink.core.common.cache2.OfferFilter getOfferFilter(java.lang.String a0) {
        return null;
    }
    public <T> T getUnitFilter(java.lang.String a0) {
        return null;
    }
    public <T> T getUnitRecord(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
    public boolean isCacheValid(java.lang.String a0) {
        return false;
    }
    public void onFilteredRequest(java.lang.String a0, java.lang.Object a1, java.lang.String a2) {
    }
    public void putAdList(java.lang.String a0, java.lang.String a1, java.util.List a2) {
    }
    public void putUnitRecord(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) {
    }
    public void setLoading(java.lang.String a0, boolean a1) {
    }
    public void setLocalExtra(java.lang.String a0, java.util.Map a1) {
    }
}
