// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config;

public class h {
    public static com.mbridge.msdk.config.h a() {
        return null;
    }
    public <T> T a(int a0) {
        return null;
    }
}
