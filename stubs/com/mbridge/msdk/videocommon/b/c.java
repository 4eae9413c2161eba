// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.b;

public class c {
    public <T> T a() {
        return null;
    }
    public <T> T b() {
        return null;
    }
    public static <T> T b(java.lang.String a0) {
        return null;
    }
}
