// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.videocommon.cache;

public class j {
    public static com.anythink.expressad.videocommon.cache.j a() {
        return null;
    }
    public <T> T b(java.lang.String a0) {
        return null;
    }
}
