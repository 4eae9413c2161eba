// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.common;

public class JSONUtils {
    public static <T> T parse(java.lang.String a0) {
        return null;
    }
}
