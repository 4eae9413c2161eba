// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ActivityStartHelper {
    public static <T> T getActivityStartInfo(android.content.Context a0) {
        return null;
    }
    public static <T> T getDeviceData(android.content.Context a0) {
        return null;
    }
    public static <T> T getInfo(android.content.Context a0) {
        return null;
    }
    public static <T> T getStartInfo(android.content.Context a0) {
        return null;
    }
    public static <T> T getStartState(android.content.Context a0) {
        return null;
    }
}
