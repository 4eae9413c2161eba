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
    public <T> T getOfferId() {
        return null;
    }
    public int getShowCount() {
        return 0;
    }
    public <T> T getTimestamp() {
        return null;
    }
    public <T> T getUnitGroupId() {
        return null;
    }
    public void setClickCount(int a0) {
    }
    public void setShowCount(int a0) {
    }
    public void setTimestamp(long a0) {
    }
}
