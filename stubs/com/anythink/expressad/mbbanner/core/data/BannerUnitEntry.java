// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.core.data;

public class BannerUnitEntry {
    public BannerUnitEntry(java.lang.String a0, java.lang.String a1, int a2) {
    }
    public BannerUnitEntry() {
    }
    public <T> T getLoadedCount() {
        return null;
    }
    public int getMaxLoadedCount() {
        return 0;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public void setLoadedCount(int a0) {
    }
    public void setRequestId(java.lang.String a0) {
    }
}
