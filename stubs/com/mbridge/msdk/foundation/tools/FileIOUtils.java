// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class FileIOUtils {
    public static void clearCache() {
    }
    public static <T> T getFiles(java.lang.Object a0, java.lang.String a1) {
        return null;
    }
    public static <T> T readFileToString(java.io.File a0) {
        return null;
    }
    public static <T> T readText(java.io.File a0) {
        return null;
    }
    public static void writeBytes(byte[] a0, java.io.File a1) {
    }
}
