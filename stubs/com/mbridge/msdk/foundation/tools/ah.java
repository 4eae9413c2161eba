// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ah {
    private static final ah INSTANCE = new ah();
    public static com.mbridge.msdk.foundation.tools.ah a() {
        return INSTANCE;
    }
    public boolean a(java.lang.String a0, boolean a1) {
        return false;
    }
}
