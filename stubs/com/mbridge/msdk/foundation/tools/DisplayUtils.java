// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class DisplayUtils {
    public static <T> T getHeight() {
        return null;
    }
    public static <T> T getWidth() {
        return null;
    }
}
