// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.common;

public class VolleyErrorUtils {
    public static <T> T parseVolleyError(com.mbridge.msdk.tracker.network.NetworkError a0) {
        return null;
    }
}
