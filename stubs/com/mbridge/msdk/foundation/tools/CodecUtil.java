// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class CodecUtil {
    public static java.lang.String decode(java.lang.String a0) {
        return null;
    }
    public static <T> T encode(java.lang.String a0) {
        return null;
    }
}
