// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class StoredRecord {
    public <T> T getKey() {
        return null;
    }
    public int getStatus() {
        return 0;
    }
    public <T> T getTimestamp() {
        return null;
    }
}
