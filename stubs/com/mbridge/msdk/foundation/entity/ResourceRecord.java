// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class ResourceRecord {
    public <T> T getPath() {
        return null;
    }
    public int getState() {
        return 0;
    }
    public <T> T getUrl() {
        return null;
    }
}
