// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.path;

public class PathUtils {
    public static java.lang.String getDirPath(java.lang.String a0) {
        return null;
    }
    public static <T> T getPath(java.lang.String a0) {
        return null;
    }
}
