// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class v {
    private static final v INSTANCE = new v();
    public static com.mbridge.msdk.foundation.tools.v a() {
        return INSTANCE;
    }
    public <T> T a(java.lang.Object a0) {
        return null;
    }
}
