// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.entity;

public class CacheEntry2 {
    public int getCount() {
        return 0;
    }
    public java.lang.String getKey() {
        return null;
    }
    public <T> T getLocalPath() {
        return null;
    }
    public java.lang.String getPath() {
        return null;
    }
    public int getProgress() {
        return 0;
    }
    public int getSize() {
        return 0;
    }
    public <T> T getState() {
        return null;
    }
    public <T> T getTotalSize() {
        return null;
    }
    public void setKey(java.lang.String a0) {
    }
    public void setSize(long a0) {
    }
    public void setTime(long a0) {
    }
    public void setType(int a0) {
    }
    public void setUpdateTime(long a0) {
    }
    public void setValue(java.lang.String a0) {
    }
}
