// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class Offer {
    public Offer(int a0, java.lang.String a1) {
    }
    public Offer() {
    }
    public int getClickCount() {
        return 0;
    }
    public java.lang.String getId() {
        return null;
    }
    public String getOfferId() {
        return null;
    }
    public int getShowCount() {
        return 0;
    }
    public long getTimestamp() {
        return 0L;
    }
    public String getUnitGroupId() {
        return null;
    }
    public void setClickCount(int a0) {
    }
    public void setShowCount(int a0) {
    }
    public void setTimestamp(long a0) {
    }
}
