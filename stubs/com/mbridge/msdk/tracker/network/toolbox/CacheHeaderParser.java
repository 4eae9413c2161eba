// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network.toolbox;

public class CacheHeaderParser {
    public static <T> T parseCacheHeaders(com.mbridge.msdk.tracker.network.RawResponse a0) {
        return null;
    }
}
