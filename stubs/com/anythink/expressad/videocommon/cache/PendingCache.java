// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class PendingCache {
    public static com.anythink.expressad.videocommon.cache.PendingCache getInstance() {
        return null;
    }
    public java.lang.String getPending(java.lang.String a0) {
        return null;
    }
}
