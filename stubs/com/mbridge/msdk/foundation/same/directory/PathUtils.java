// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.directory;

public class PathUtils {
    public static <T> T getPath(java.lang.String a0) {
        return null;
    }
}
