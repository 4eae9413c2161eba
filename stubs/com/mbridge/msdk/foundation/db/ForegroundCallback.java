// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class ForegroundCallback {
    public static <T> T getInstance(java.lang.Object a0) {
        return null;
    }
    public void update(java.lang.Object a0) {
    }
}
