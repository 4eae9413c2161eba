// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.download;

public class b {
    private static final b INSTANCE = new b();
    public <T> T a(java.lang.String a0) {
        return null;
    }
    public <T> T createUnitCache(android.content.Context a0, java.lang.String a1, java.util.concurrent.CopyOnWriteArrayList a2, int a3, java.lang.Object a4) {
        return null;
    }
    public static com.mbridge.msdk.videocommon.download.b getInstance() {
        return INSTANCE;
    }
}
