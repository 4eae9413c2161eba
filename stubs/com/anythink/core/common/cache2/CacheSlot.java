// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class CacheSlot {
    private Object key;

    public CacheSlot() {
    }
    public CacheSlot(String key, java.util.List<com.anythink.core.common.cache2.AdCacheEntry> entries) {
        this.key = key;
    }
    public void consume(com.anythink.core.common.cache2.AdCacheEntry a0) {
    }
    public <T> T getEntry() {
        return null;
    }
    public int getEntryCount() {
        return 0;
    }
    public <T> T getKey() {
        return (T) key;
    }
    public int getPriority() {
        return 0;
    }
    public int getSequence() {
        return 0;
    }
    public boolean isFinished() {
        return false;
    }
    public <T> T release() {
        return null;
    }
    public void setPriority(int a0) {
    }
}
