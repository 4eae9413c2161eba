// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config;

public class HostLookup {
    private static final HostLookup INSTANCE = new HostLookup();
    public <T> T getCode(java.lang.String a0) {
        return null;
    }
    public static com.mbridge.msdk.config.HostLookup getInstance() {
        return INSTANCE;
    }
}
