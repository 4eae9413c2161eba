// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.db;

public class g {
    public static <T> T a(android.content.Context a0) {
        return null;
    }
}
