// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon;

public class CacheEventLog {
    public static void record(java.lang.String a0) {
    }
}
