// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class TextChecker {
    public static boolean isEmpty(java.lang.String a0) {
        return false;
    }
    public static boolean isNotEmpty(java.lang.String a0) {
        return false;
    }
    public static boolean isValid(java.lang.String a0) {
        return false;
    }
}
