// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ResourceFileUtils {
    public static <T> T getFilePath(java.lang.String a0) {
        return null;
    }
}
