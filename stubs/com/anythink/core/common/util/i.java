// Stand-in for an ad SDK internal class (not in this source; types from the callers): members its callers use, no logic.
package com.anythink.core.common.util;

public class i {
    public static String a(android.content.Context context) {
        return java.util.UUID.randomUUID().toString();
    }

    public static String a(StackTraceElement[] stackTrace) {
        return null;
    }

    public static String f(String format) {
        return format;
    }

    public static boolean b() {
        return false;
    }
}
