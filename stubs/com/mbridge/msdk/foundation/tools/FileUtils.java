// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class FileUtils {
    public static <T> T get(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static <T> T getValue(android.content.Context a0, java.lang.String a1, int a2) {
        return null;
    }
    public static <T> T getValue(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
        return null;
    }
    public static void put(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public static void putValue(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
}
