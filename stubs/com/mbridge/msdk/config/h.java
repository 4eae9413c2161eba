// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config;

public class h {
    private static final h INSTANCE = new h();
    public static com.mbridge.msdk.config.h a() {
        return INSTANCE;
    }
    public <T> T a(java.lang.String a0) {
        return null;
    }
}
