// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static <T> T getSessionId() {
        return null;
    }
    public static boolean isNetworkConnected(android.content.Context a0) {
        return false;
    }
}
