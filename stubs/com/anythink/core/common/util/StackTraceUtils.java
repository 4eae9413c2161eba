// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class StackTraceUtils {
    public static int format(java.lang.StackTraceElement[] a0) {
        return 0;
    }
}
