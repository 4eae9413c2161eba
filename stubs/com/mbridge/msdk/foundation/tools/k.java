// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class k {
    public static <T> T d(android.content.Context a0) {
        return null;
    }
}
