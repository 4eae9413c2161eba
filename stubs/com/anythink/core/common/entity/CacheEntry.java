// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.entity;

public class CacheEntry {
    public int action;
    public java.lang.String offerId;
    public java.lang.String placementId;
    public java.lang.String recordTime;
    public int getCount() {
        return 0;
    }
    public java.lang.String getKey() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public int getType() {
        return 0;
    }
    public void setCount(int a0) {
    }
    public void setKey(java.lang.String a0) {
    }
    public void setName(java.lang.String a0) {
    }
    public void setType(int a0) {
    }
}
