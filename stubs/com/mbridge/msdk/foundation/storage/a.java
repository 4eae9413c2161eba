// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.storage;

public class a {
    private static final a INSTANCE = new a();
    public static com.mbridge.msdk.foundation.storage.a a() {
        return INSTANCE;
    }
    public <T> T a(java.lang.String a0) {
        return null;
    }
    public <T> T a(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T c(java.lang.String a0) {
        return null;
    }
}
